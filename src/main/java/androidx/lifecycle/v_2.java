package androidx.lifecycle;

public class v_2<T> extends LiveData<T> {
    public v_2(T value) {
        super(value);
    }

    /**
     * Both overrides only delegate; h is final, so subclasses can change j but not h.
     */
    @Override // androidx.lifecycle.LiveData
    public final void h(T t) {
        super.h(t);
    }

    @Override // androidx.lifecycle.LiveData
    public void j(T t) {
        super.j(t);
    }

    public v_2() {
    }
}
