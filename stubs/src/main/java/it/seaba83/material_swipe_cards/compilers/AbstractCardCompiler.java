// Stand-in for it.seaba83.material_swipe_cards.compilers.AbstractCardCompiler (TODO)
package it.seaba83.material_swipe_cards.compilers;

public class AbstractCardCompiler {
}
