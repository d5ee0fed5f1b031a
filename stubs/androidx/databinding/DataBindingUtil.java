// Stand-in for the AndroidX data-binding runtime's DataBindingUtil: holds the app's merged mapper.
package androidx.databinding;

public class DataBindingUtil {
    public static final MergedDataBinderMapper a = new DataBinderMapperImpl();
}
