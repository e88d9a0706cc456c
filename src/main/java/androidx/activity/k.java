/*
 * Forwards a Boolean notification to the back-press dispatcher, calling its c method only when
 * m0.a_2.c() returns true; the Boolean's value is not consulted.
 */
package androidx.activity;

public final class k implements p0.a_2 {
    public final OnBackPressedDispatcher a;

    public k(OnBackPressedDispatcher onBackPressedDispatcher) {
        this.a = onBackPressedDispatcher;
    }

    @Override
    public final void accept(Object obj) {
        Boolean enabled = (Boolean) obj;
        OnBackPressedDispatcher onBackPressedDispatcher = this.a;
        onBackPressedDispatcher.getClass();
        if (m0.a_2.c()) {
            onBackPressedDispatcher.c();
        }
    }
}
