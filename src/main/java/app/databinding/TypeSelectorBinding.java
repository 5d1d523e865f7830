/*
 * Abstract binding exposing a progress bar and two RecyclerViews, one for chord types and one for
 * keys, as final fields. It holds the ChordMenuViewModel that TypeSelectorBindingImpl applies
 * through setViewModel to drive the bar's visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.ChordMenuViewModel;

public abstract class TypeSelectorBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final RecyclerView typeOfChordsRecyclerView;

  public final RecyclerView typeOfKeyRecyclerView;

  protected ChordMenuViewModel mViewModel;

  protected TypeSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView typeOfChordsRecyclerView,
      RecyclerView typeOfKeyRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.typeOfChordsRecyclerView = typeOfChordsRecyclerView;
    this.typeOfKeyRecyclerView = typeOfKeyRecyclerView;
  }

  public abstract void setViewModel(ChordMenuViewModel viewModel);
}
