/*
 * Abstract binding for a menu cell made of a CardView and a name TextView, holding the
 * ChordLibraryMenu that a subclass displays. The static inflate methods inflate
 * R.layout.chord_library_menu_cell_layout and cast the result to this type. The three-argument
 * form supplies the default binding component before it delegates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbebex.guitarchords.R;
import com.velbebex.guitarchords.models.ChordLibraryMenu;

public abstract class ChordLibraryMenuCellBinding extends ViewDataBinding {
  public final CardView cardView;

  public final TextView nameText;

  protected ChordLibraryMenu mMenu;

  protected ChordLibraryMenuCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.nameText = nameText;
  }

  /**
   * ChordLibraryMenuCellBindingImpl stores the menu, sets its dirty bit and requests a rebind.
   */
  public abstract void setMenu(ChordLibraryMenu menu);

  public static ChordLibraryMenuCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChordLibraryMenuCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot are passed through as in LayoutInflater.inflate. The cast succeeds
    // only when that layout maps to this binding class.
    return (ChordLibraryMenuCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chord_library_menu_cell_layout, root, attachToRoot, component);
  }
}
