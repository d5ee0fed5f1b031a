// Stand-in for AndroidX AppCompatActivity: hosts fragments, the support action bar delegate and activity-result registrations.
package e;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.emoji2.text.d_2;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.s_2;

import java.util.concurrent.atomic.AtomicInteger;

public class HostActivity extends Activity {
    public static final AtomicInteger j = new AtomicInteger();
    public final FragmentController s = new FragmentController(new s_2(this));
    public final ActivityResultRegistry k_3 = new ActivityResultRegistry(this);
    private C_2 delegate;

    public C_2 s() {
        if (delegate == null) {
            delegate = new C_2(this);
        }
        return delegate;
    }

    public d_2 t() {
        C_2 d = s();
        d.C();
        return d.o;
    }

    @Override
    protected void onResume() {
        super.onResume();
        s.b.d.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        s.b.d.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        s.b.d.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        s.b.d.deliverResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Unlike ComponentActivity, which passes the result to the registry first and calls super
        // only when no registration matches, this always calls super and ignores the value
        // dispatchResult returns.
        k_3.dispatchResult(requestCode, grantResults);
    }
}
