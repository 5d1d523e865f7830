/*
 * Abstract binding that exposes the dashboard's four CardViews, two LinearLayouts and a title
 * TextView as final fields assigned once in the constructor. It declares no variable and no
 * setter, so it carries only view references. The local field count goes straight to the
 * ViewDataBinding constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardCardsBinding extends ViewDataBinding {
  public final CardView cardChords;

  public final CardView cardChordLibrary;

  public final CardView cardFavourites;

  public final CardView cardFeedback;

  public final LinearLayout contentLayout;

  public final LinearLayout footerLayout;

  public final TextView titleText;

  protected DashboardCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardChords, CardView cardChordLibrary, CardView cardFavourites, CardView cardFeedback,
      LinearLayout contentLayout, LinearLayout footerLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardChords = cardChords;
    this.cardChordLibrary = cardChordLibrary;
    this.cardFavourites = cardFavourites;
    this.cardFeedback = cardFeedback;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
  }
}
