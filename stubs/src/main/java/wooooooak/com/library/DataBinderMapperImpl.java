// Stand-in for wooooooak.com.library.DataBinderMapperImpl (TODO)
package wooooooak.com.library;

public class DataBinderMapperImpl {
}
