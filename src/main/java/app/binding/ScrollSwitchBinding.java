package app.binding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollSwitchBinding {
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final SwitchCompat toggleSwitch;

    /**
     * Arguments come as root, switch, list, which is not the order the fields are declared in.
     * Only this constructor sets them.
     */
    public ScrollSwitchBinding(@NonNull ScrollView scrollView,
                               @NonNull SwitchCompat switchCompat,
                               @NonNull RecyclerView recyclerView) {
        this.rootScroll = scrollView;
        this.toggleSwitch = switchCompat;
        this.itemList = recyclerView;
    }
}
