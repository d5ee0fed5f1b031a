// Stand-in for the AndroidX RecyclerView.Adapter: counts, creates and binds the rows of a list.
package scan;

import android.database.DataSetObservable;
import android.view.ViewGroup;

import recycler.BaseViewHolder;

public abstract class RecyclerAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getItemCount();

    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);
}
