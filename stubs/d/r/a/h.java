// Stand-in for the image-slider library's page adapter (obfuscated names as the callers use them):
// a() the page count, onCreateViewHolder makes a page holder, a(holder, position) binds it.
package d.r.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class h {
    public abstract int a();

    public abstract a_2 onCreateViewHolder(ViewGroup parent);

    public abstract void a(a_2 holder, int position);

    public static class a_2 {
        public final View itemView;

        public a_2(View itemView) {
            this.itemView = itemView;
        }
    }
}
