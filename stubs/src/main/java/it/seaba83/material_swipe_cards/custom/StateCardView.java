// Stand-in for it.seaba83.material_swipe_cards.custom.StateCardView (TODO)
package it.seaba83.material_swipe_cards.custom;

public class StateCardView {
}
