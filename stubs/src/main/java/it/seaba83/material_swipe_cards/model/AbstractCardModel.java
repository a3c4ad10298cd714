// Stand-in for it.seaba83.material_swipe_cards.model.AbstractCardModel (TODO)
package it.seaba83.material_swipe_cards.model;

public class AbstractCardModel {
}
