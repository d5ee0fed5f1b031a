// Stand-in for the AndroidX RecyclerView.ViewHolder: holds one row's view.
package recycler;

import android.view.View;

public class BaseViewHolder {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
