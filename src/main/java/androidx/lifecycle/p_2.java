package androidx.lifecycle;

/**
 * MutableLiveData under its minified name: i = setValue, j = postValue, d = getValue,
 * e = observe; c is above 0 while the data has active observers. The readable names its callers
 * also use: publish, setCartCount, onNext and update set the value on the main thread, post posts
 * it from any thread, getItems reads it.
 */
public class p_2<T> extends MutableLiveData<T> {

    public int c;

    public void i(T value) {
        setValue(value);
    }

    public void j(T value) {
        postValue(value);
    }

    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    @Override
    protected void onActive() {
        c = 1;
    }

    @Override
    protected void onInactive() {
        c = 0;
    }

    public void publish(T value) {
        setValue(value);
    }

    public void setCartCount(T value) {
        setValue(value);
    }

    public void onNext(T value) {
        setValue(value);
    }

    public void update(T value) {
        setValue(value);
    }

    public void post(T value) {
        postValue(value);
    }

    public T getItems() {
        return getValue();
    }
}
