/*
 * Merges the mapper from the rainbow.wind.app package into the one data binding looks up.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new rainbow.wind.app.DataBinderMapperImpl());
  }
}
