/*
 * Lists sub menu text cells in a RecyclerView. A card tap calls markSelected for that row and then
 * reports the sub menu's id to the listener. The list is replaced as a whole through setSubMenus,
 * and each holder keeps its own inflated binding, which onBindViewHolder fills with the row's
 * model.
 */
package chords.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SubMenuTextCellBinding;

import com.velbebex.guitarchords.models.SubMenu;

import java.util.ArrayList;

public final class SubMenuAdapter extends RecyclerView.Adapter<SubMenuAdapter.SubMenuViewHolder> {
    private final SubMenuClickListener listener;
    private ArrayList<SubMenu> subMenus = new ArrayList<>();
    /**
     * Overwritten each time a holder is created, so it refers only to the most recently inflated
     * cell.
     */
    public SubMenuTextCellBinding binding;

    public SubMenuAdapter(SubMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView pools holders per
     * position and never reuses a holder from one position for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return subMenus.size();
    }

    @Override
    public void onBindViewHolder(SubMenuViewHolder holder, int position) {
        SubMenu subMenu = subMenus.get(position);
        // bind into the holder's own views, not the last inflated ones
        SubMenuTextCellBinding holderBinding = holder.binding;
        holderBinding.setSubMenu(subMenu);
        // A new listener is made on each bind, capturing this row's position and sub menu.
        holderBinding.cardView.setOnClickListener(v -> {
            markSelected(position);
            listener.onSubMenuClick(subMenu.getSubMenuId());
        });
        holderBinding.executePendingBindings();
    }

    public final void markSelected(int position) {
    }

    @Override
    public SubMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding =
                SubMenuTextCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SubMenuViewHolder(binding);
    }

    public static final class SubMenuViewHolder extends RecyclerView.ViewHolder {
        final SubMenuTextCellBinding binding;

        public SubMenuViewHolder(SubMenuTextCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * method to set new value of all sub menus in subMenus property
     */
    public final void setSubMenus(ArrayList<SubMenu> value) {
        // Stores the caller's list without copying it and redraws all rows.
        subMenus = value;
        notifyDataSetChanged();
    }

    public interface SubMenuClickListener {
        void onSubMenuClick(Long subMenuId);
    }

}
