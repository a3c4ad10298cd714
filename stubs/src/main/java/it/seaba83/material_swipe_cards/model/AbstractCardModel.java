// Stand-in for MaterialSwipeCards it.seaba83.material_swipe_cards.model.AbstractCardModel: the data of one card.
package it.seaba83.material_swipe_cards.model;

public abstract class AbstractCardModel {
}
