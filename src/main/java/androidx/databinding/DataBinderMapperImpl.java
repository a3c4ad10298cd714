package androidx.databinding;

/** Loaded by name by DataBindingUtil (written by the data-binding plugin in a Gradle build): hands on to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tsengvn.pcs.DataBinderMapperImpl());
  }
}
