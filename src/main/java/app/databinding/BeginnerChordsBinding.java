/*
 * Abstract binding for a screen with a chord RecyclerView, a ProgressBar and a message
 * LinearLayout. The three views are final fields assigned once in the constructor. The class also
 * holds the BasicChordsViewModel that a subclass applies through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velbebex.guitarchords.view.dashboard_navigation.viewmodel.BasicChordsViewModel;

public abstract class BeginnerChordsBinding extends ViewDataBinding {
  public final RecyclerView beginnerChordsRecyclerView;

  public final ProgressBar progressBar;

  public final LinearLayout messageLayout;

  /**
   * Set only through setViewModel; BeginnerChordsBindingImpl reads it once at the start of each
   * binding pass.
   */
  protected BasicChordsViewModel mViewModel;

  protected BeginnerChordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView beginnerChordsRecyclerView, ProgressBar progressBar,
      LinearLayout messageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beginnerChordsRecyclerView = beginnerChordsRecyclerView;
    this.progressBar = progressBar;
    this.messageLayout = messageLayout;
  }

  /**
   * BeginnerChordsBindingImpl stores the model, marks it dirty and schedules a rebind; the view
   * fields never change.
   */
  public abstract void setViewModel(BasicChordsViewModel viewModel);
}
