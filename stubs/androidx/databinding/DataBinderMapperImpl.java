// Stand-in for the data-binding runtime's generated aggregator mapper: registers the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telrevo.statussaver.DataBinderMapperImpl());
    }
}
