/*
 * Resolves Android data-binding requests for this module's eleven layouts into their generated
 * binding classes. A layout resource id is first turned into a local index 1 to 11 through
 * layoutIdLookup, the switch in getDataBinder picks the binding class for that index, and the root
 * view's tag must match the expected "layout/<name>_0" string before that class is built.
 * getLayoutId runs the reverse lookup from tag to resource id, and convertBrIdToString names the
 * binding variable ids. Any layout or id not listed here gets null or 0, and collectDependencies
 * adds the base adapters mapper alongside this one.
 */
package com.velbebex.guitarchords;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BeginnerChordsBindingImpl;
import app.databinding.ChordLibraryMenuCellBindingImpl;
import app.databinding.DetailChordCellBindingImpl;
import app.databinding.DialogImageCellBindingImpl;
import app.databinding.FavouritesBinding;
import app.databinding.FeedbackBinding;
import app.databinding.ImageCellBindingImpl;
import app.databinding.MainMenuBinding;
import app.databinding.SubMenuBindingImpl;
import app.databinding.SubMenuTextCellBindingImpl;
import app.databinding.TypeSelectorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to local indices used by the switch below
  private static final android.util.SparseIntArray layoutIdLookup = new android.util.SparseIntArray(11);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
    // "not one of ours"; each index must match a case label in getDataBinder.
    layoutIdLookup.put(R.layout.chord_library_menu_cell_layout, 1);
    layoutIdLookup.put(R.layout.detail_chord_cell_layout, 2);
    layoutIdLookup.put(R.layout.dialog_image_cell_layout, 3);
    layoutIdLookup.put(R.layout.fragment_basic_chords, 4);
    layoutIdLookup.put(R.layout.fragment_chord_library, 5);
    layoutIdLookup.put(R.layout.fragment_chord_library_sub_menu, 6);
    layoutIdLookup.put(R.layout.fragment_dashboard, 7);
    layoutIdLookup.put(R.layout.fragment_favourites_chords, 8);
    layoutIdLookup.put(R.layout.fragment_feedback, 9);
    layoutIdLookup.put(R.layout.image_cell_layout, 10);
    layoutIdLookup.put(R.layout.sub_menu_text_cell_layout, 11);
  }

  // Root tags of the layouts above, for getLayoutId
  private static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(11);

  static {
    // These strings must stay identical to the literals compared in getDataBinder, or a tag that
    // one method accepts would be rejected by the other.
    layoutIdByTag.put("layout/chord_library_menu_cell_layout_0", R.layout.chord_library_menu_cell_layout);
    layoutIdByTag.put("layout/detail_chord_cell_layout_0", R.layout.detail_chord_cell_layout);
    layoutIdByTag.put("layout/dialog_image_cell_layout_0", R.layout.dialog_image_cell_layout);
    layoutIdByTag.put("layout/fragment_basic_chords_0", R.layout.fragment_basic_chords);
    layoutIdByTag.put("layout/fragment_chord_library_0", R.layout.fragment_chord_library);
    layoutIdByTag.put("layout/fragment_chord_library_sub_menu_0", R.layout.fragment_chord_library_sub_menu);
    layoutIdByTag.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
    layoutIdByTag.put("layout/fragment_favourites_chords_0", R.layout.fragment_favourites_chords);
    layoutIdByTag.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
    layoutIdByTag.put("layout/image_cell_layout_0", R.layout.image_cell_layout);
    layoutIdByTag.put("layout/sub_menu_text_cell_layout_0", R.layout.sub_menu_text_cell_layout);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, the fragment_dashboard resource id gives 7, and case 7 builds MainMenuBinding
    // once the tag equals "layout/fragment_dashboard_0"; a layout id not in the table gives 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so it fails at once instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The literal is the receiver of equals, so a tag of any other type, such as an Integer,
          // just fails the match and reaches the throw below.
          if("layout/chord_library_menu_cell_layout_0".equals(tag)) {
            return new ChordLibraryMenuCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chord_library_menu_cell_layout is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/detail_chord_cell_layout_0".equals(tag)) {
            return new DetailChordCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for detail_chord_cell_layout is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/dialog_image_cell_layout_0".equals(tag)) {
            return new DialogImageCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_cell_layout is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_basic_chords_0".equals(tag)) {
            return new BeginnerChordsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basic_chords is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_chord_library_0".equals(tag)) {
            return new TypeSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chord_library is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_chord_library_sub_menu_0".equals(tag)) {
            return new SubMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chord_library_sub_menu is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_dashboard_0".equals(tag)) {
            return new MainMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_favourites_chords_0".equals(tag)) {
            return new FavouritesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourites_chords is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_feedback_0".equals(tag)) {
            return new FeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/image_cell_layout_0".equals(tag)) {
            return new ImageCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_cell_layout is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/sub_menu_text_cell_layout_0".equals(tag)) {
            return new SubMenuTextCellBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sub_menu_text_cell_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside layoutIdLookup, because every case either returns a
    // binding or throws.
    return null;
  }

  /**
   * The multi-root overload returns null on every path; it throws only when views[0] has no tag
   * and the layout id is one of the eleven.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The empty or null check comes first, so views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder, for example "layout/fragment_feedback_0" maps to
   * R.layout.fragment_feedback.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = layoutIdByTag.get(tag);
    // A tag that is not in the map gives 0 rather than unboxing a null Integer, which would throw.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Turns a binding variable id into its name; ids 1, 3, 4 and 7 all map to "viewModel", and an id
   * outside 1 to 7 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case 1: case 3: case 4: case 7: return "viewModel";
      case 2: return "menu";
      case 5: return "chord";
      case 6: return "subMenu";
    }
    return null;
  }

  /**
   * The base adapters mapper is returned next to this one, so requests for layouts or ids not
   * listed here can be resolved by that library's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
