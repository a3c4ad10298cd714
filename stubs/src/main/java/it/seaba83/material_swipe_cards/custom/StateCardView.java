// Stand-in for MaterialSwipeCards it.seaba83.material_swipe_cards.custom.StateCardView: the card view of one card.
package it.seaba83.material_swipe_cards.custom;

import android.content.Context;

import androidx.cardview.widget.CardView;

public class StateCardView extends CardView {
    public StateCardView(Context context) { super(context); }
}
