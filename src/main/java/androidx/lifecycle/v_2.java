package androidx.lifecycle;

public class v_2<T> extends LiveData<T> {
    public v_2(T value) {
        super(value);
    }

    /**
     * Both overrides only delegate; postValue is final, so subclasses can change setValue but not
     * postValue.
     */
    @Override // androidx.lifecycle.LiveData
    public final void postValue(T t) {
        super.postValue(t);
    }

    @Override // androidx.lifecycle.LiveData
    public void setValue(T t) {
        super.setValue(t);
    }

    public v_2() {
    }
}
