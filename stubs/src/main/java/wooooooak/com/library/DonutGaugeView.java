// Stand-in for wooooooak.com.library.DonutGaugeView (TODO)
package wooooooak.com.library;

public class DonutGaugeView {
}
