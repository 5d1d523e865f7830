/*
 * Abstract binding for a chord detail cell that exposes a favourite icon, a play text and a
 * variations icon, and holds the Chord that a subclass displays through setChord. The inflate
 * methods inflate R.layout.detail_chord_cell_layout into an optional parent. The shorter form
 * fills in the default binding component before delegating to the longer one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.models.Chord;

public abstract class DetailChordCellBinding extends ViewDataBinding {
  public final ImageView favouriteIcon;

  public final TextView playText;

  public final ImageView variationsIcon;

  protected Chord mChord;

  protected DetailChordCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favouriteIcon, TextView playText, ImageView variationsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favouriteIcon = favouriteIcon;
    this.playText = playText;
    this.variationsIcon = variationsIcon;
  }

  /**
   * DetailChordCellBindingImpl stores the chord, sets its dirty bit and requests a rebind.
   */
  public abstract void setChord(Chord chord);

  public static DetailChordCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailChordCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only when that layout maps to this binding class.
    return (DetailChordCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.detail_chord_cell_layout, root, attachToRoot, component);
  }
}
