/*
 * Abstract binding exposing a progress bar and a sub-menu RecyclerView as final fields. It holds
 * the ProgressViewModel that SubMenuBindingImpl applies through setViewModel, where the bar's
 * visibility follows the model's loading flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.ProgressViewModel;

public abstract class SubMenuBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final RecyclerView subMenuRecyclerView;

  protected ProgressViewModel mViewModel;

  protected SubMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView subMenuRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.subMenuRecyclerView = subMenuRecyclerView;
  }

  public abstract void setViewModel(ProgressViewModel viewModel);
}
