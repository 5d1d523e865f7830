/*
 * Abstract binding for a dialog cell that exposes a favourite icon and an add-to-favourites
 * layout, and holds the Chord a subclass displays. Unlike the list-cell bindings, inflate takes no
 * parent. It inflates R.layout.dialog_image_cell_layout detached, with a null root and
 * attachToRoot false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.models.Chord;

public abstract class DialogImageCellBinding extends ViewDataBinding {
  public final LinearLayout addToFavouritesLayout;

  public final ImageView favouriteIcon;

  protected Chord mChord;

  /**
   * The parameter order differs from the field order: favouriteIcon comes first here, and
   * subclasses must pass views in this order.
   */
  protected DialogImageCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favouriteIcon, LinearLayout addToFavouritesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToFavouritesLayout = addToFavouritesLayout;
    this.favouriteIcon = favouriteIcon;
  }

  /**
   * DialogImageCellBindingImpl stores the chord, sets its dirty bit and requests a rebind.
   */
  public abstract void setChord(Chord chord);

  public static DialogImageCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageCellBinding inflate(LayoutInflater inflater,
      Object component) {
    return (DialogImageCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_image_cell_layout, null, false, component);
  }
}
