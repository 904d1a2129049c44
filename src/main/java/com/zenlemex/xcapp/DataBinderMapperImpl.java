/*
 * Resolves Android data binding objects for this module's 39 layouts in two steps, keyed by the
 * layout resource id and the root view's tag. getLayoutId turns a tag string such as
 * "layout/fragment_main_0" into its R.layout id through InnerLayoutIdLookup. getDataBinder turns
 * an R.layout id into a local index through layoutIdMap, checks the view's tag against the
 * expected string and builds the matching BindingImpl. collectDependencies returns the mappers of
 * seven other modules, and convertBrIdToString maps binding variable ids to names through
 * InnerBrLookup. All lookup tables are static and filled once in static initializers, so every
 * instance shares them.
 */
package com.zenlemex.xcapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.databinding.DialogContactBindingImpl;
import com.zenlemex.xcapp.databinding.DialogImageBindingImpl;
import com.zenlemex.xcapp.databinding.DialogStartXcBindingImpl;
import com.zenlemex.xcapp.databinding.DialogTipBindingImpl;
import com.zenlemex.xcapp.databinding.DialogUpgradeBindingImpl;
import com.zenlemex.xcapp.databinding.DialogVideoplayBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentAboutBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentAndroidWebBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentBottomInspectionBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentConstantBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentContactsBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentDetailBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentEntourageBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentFourDisordersBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentInfoReportBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentInspectionBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentInspectionSettingBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentLoginBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentMainBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentMineBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentModifyPwdBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentOrganizationBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentOutfallBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentPermissionBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentPersonalDataBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentPhoneLoginBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentQrloginBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentRegisterBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentRetrievePwdBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentSimpleTextBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentTutorialBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentWaterQualityBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentWaterfunctionBindingImpl;
import com.zenlemex.xcapp.databinding.FragmentWebBindingImpl;
import com.zenlemex.xcapp.databinding.ItemChooseLayoutBindingImpl;
import com.zenlemex.xcapp.databinding.ItemChooseRiverLayoutBindingImpl;
import com.zenlemex.xcapp.databinding.ItemContactBindingImpl;
import com.zenlemex.xcapp.databinding.ItemEntourageBindingImpl;
import com.zenlemex.xcapp.databinding.ItemOrgBindingImpl;

import common.text.StringAppendUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state apart from the shared static tables, so new instances can be created
 * freely: every method reads only static maps or builds fresh objects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout resource id to a local index used by getDataBinder
  public static final SparseIntArray layoutIdMap = new SparseIntArray(39);

  static {
    // Each local index must equal the case label in getDataBinder that builds this layout's
    // binding. Renumbering one side alone would make the switch build the wrong class for a
    // layout, or throw on a correct tag.
    layoutIdMap.put(R.layout.dialog_contact, 1);
    layoutIdMap.put(R.layout.dialog_image, 2);
    layoutIdMap.put(R.layout.dialog_start_xc, 3);
    layoutIdMap.put(R.layout.dialog_tip, 4);
    layoutIdMap.put(R.layout.dialog_upgrade, 5);
    layoutIdMap.put(R.layout.dialog_videoplay, 6);
    layoutIdMap.put(R.layout.fragment_about, 7);
    layoutIdMap.put(R.layout.fragment_android_web, 8);
    layoutIdMap.put(R.layout.fragment_bottom_inspection, 9);
    layoutIdMap.put(R.layout.fragment_constant, 10);
    layoutIdMap.put(R.layout.fragment_contacts, 11);
    layoutIdMap.put(R.layout.fragment_detail, 12);
    layoutIdMap.put(R.layout.fragment_entourage, 13);
    layoutIdMap.put(R.layout.fragment_four_disorders, 14);
    layoutIdMap.put(R.layout.fragment_info_report, 15);
    layoutIdMap.put(R.layout.fragment_inspection, 16);
    layoutIdMap.put(R.layout.fragment_inspection_setting, 17);
    layoutIdMap.put(R.layout.fragment_login, 18);
    layoutIdMap.put(R.layout.fragment_main, 19);
    layoutIdMap.put(R.layout.fragment_mine, 20);
    layoutIdMap.put(R.layout.fragment_modify_pwd, 21);
    layoutIdMap.put(R.layout.fragment_organization, 22);
    layoutIdMap.put(R.layout.fragment_outfall, 23);
    layoutIdMap.put(R.layout.fragment_permission, 24);
    layoutIdMap.put(R.layout.fragment_personal_data, 25);
    layoutIdMap.put(R.layout.fragment_phone_login, 26);
    layoutIdMap.put(R.layout.fragment_qrlogin, 27);
    layoutIdMap.put(R.layout.fragment_register, 28);
    layoutIdMap.put(R.layout.fragment_retrieve_pwd, 29);
    layoutIdMap.put(R.layout.fragment_simple_text, 30);
    layoutIdMap.put(R.layout.fragment_tutorial, 31);
    layoutIdMap.put(R.layout.fragment_water_quality, 32);
    layoutIdMap.put(R.layout.fragment_waterfunction, 33);
    layoutIdMap.put(R.layout.fragment_web, 34);
    layoutIdMap.put(R.layout.item_choose_layout, 35);
    layoutIdMap.put(R.layout.item_choose_river_layout, 36);
    layoutIdMap.put(R.layout.item_contact, 37);
    layoutIdMap.put(R.layout.item_entourage, 38);
    // A new layout needs four things: an entry here with the next index, 40; a matching switch
    // case; an import of its BindingImpl; and a tag entry in InnerLayoutIdLookup.
    layoutIdMap.put(R.layout.item_org, 39);
  }

  /**
   * Lists the mappers of other modules whose layouts may also need bindings, so a lookup that this
   * mapper answers with null or 0 can be tried against them. Each call builds a fresh list of new
   * mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 7 matches the seven adds below; adding more entries only makes the list
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zenlemex.base_library.DataBinderMapperImpl());
    result.add(new com.zenlemex.jsbridge.DataBinderMapperImpl());
    result.add(new com.hbzhou.open.flowcamera.DataBinderMapperImpl());
    result.add(new com.luck.picture.lib.DataBinderMapperImpl());
    result.add(new com.zlylib.fileselectorlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view: the layout id selects the BindingImpl class, and
   * the view's tag must match that layout's tag string exactly. Example: layoutId
   * R.layout.fragment_main maps to index 19, the tag must equal "layout/fragment_main_0", and a
   * new FragmentMainBindingImpl over bindingComponent and view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id missing from the table yields 0 because SparseIntArray.get defaults to 0. Only
    // positive indexes are this module's layouts, so an id from another module skips straight to
    // the null return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view from an unrelated layout that carries no
      // tag never triggers the exception below.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is a hard failure, not a null result, so a
      // broken view is not mistaken for a layout this mapper does not own.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch because every index stored in layoutIdMap has a case. For a
      // known layout, each path either returns a binding or throws.
      switch(localizedLayoutId) {
        // Each case body sits in its own braces and ends in a return or a throw, so no case falls
        // through into the next.
        case  1: {
          // The literal is the receiver of equals, so a tag of any type can be compared. A
          // non-String tag, or any different string, fails the check and reaches the throw.
          if ("layout/dialog_contact_0".equals(tag)) {
            return new DialogContactBindingImpl(bindingComponent, view);
          }
          // The exception names the expected layout and passes the received tag into the message.
          // Example: a view tagged "layout/dialog_tip_0" passed with the dialog_contact id fails
          // here rather than getting a DialogTipBindingImpl.
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for dialog_contact is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/dialog_image_0".equals(tag)) {
            return new DialogImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for dialog_image is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/dialog_start_xc_0".equals(tag)) {
            return new DialogStartXcBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for dialog_start_xc is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for dialog_tip is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/dialog_upgrade_0".equals(tag)) {
            return new DialogUpgradeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for dialog_upgrade is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/dialog_videoplay_0".equals(tag)) {
            return new DialogVideoplayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for dialog_videoplay is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_about is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/fragment_android_web_0".equals(tag)) {
            return new FragmentAndroidWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_android_web is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/fragment_bottom_inspection_0".equals(tag)) {
            return new FragmentBottomInspectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_bottom_inspection is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/fragment_constant_0".equals(tag)) {
            return new FragmentConstantBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_constant is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_contacts is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new FragmentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_detail is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/fragment_entourage_0".equals(tag)) {
            return new FragmentEntourageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_entourage is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/fragment_four_disorders_0".equals(tag)) {
            return new FragmentFourDisordersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_four_disorders is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/fragment_info_report_0".equals(tag)) {
            return new FragmentInfoReportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_info_report is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/fragment_inspection_0".equals(tag)) {
            return new FragmentInspectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_inspection is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/fragment_inspection_setting_0".equals(tag)) {
            return new FragmentInspectionSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_inspection_setting is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_login is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_main is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_mine is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/fragment_modify_pwd_0".equals(tag)) {
            return new FragmentModifyPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_modify_pwd is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/fragment_organization_0".equals(tag)) {
            return new FragmentOrganizationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_organization is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/fragment_outfall_0".equals(tag)) {
            return new FragmentOutfallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_outfall is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/fragment_permission_0".equals(tag)) {
            return new FragmentPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_permission is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/fragment_personal_data_0".equals(tag)) {
            return new FragmentPersonalDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_personal_data is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/fragment_phone_login_0".equals(tag)) {
            return new FragmentPhoneLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_phone_login is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/fragment_qrlogin_0".equals(tag)) {
            return new FragmentQrloginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_qrlogin is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_register is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/fragment_retrieve_pwd_0".equals(tag)) {
            return new FragmentRetrievePwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_retrieve_pwd is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/fragment_simple_text_0".equals(tag)) {
            return new FragmentSimpleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_simple_text is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_tutorial is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/fragment_water_quality_0".equals(tag)) {
            return new FragmentWaterQualityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_water_quality is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/fragment_waterfunction_0".equals(tag)) {
            return new FragmentWaterfunctionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_waterfunction is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for fragment_web is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/item_choose_layout_0".equals(tag)) {
            return new ItemChooseLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for item_choose_layout is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/item_choose_river_layout_0".equals(tag)) {
            return new ItemChooseRiverLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for item_choose_river_layout is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/item_contact_0".equals(tag)) {
            return new ItemContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for item_contact is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/item_entourage_0".equals(tag)) {
            return new ItemEntourageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for item_entourage is invalid. Received: ", tag));
        }
        // This is the last index in layoutIdMap; a case added after it must use 40 to stay aligned
        // with the static block.
        case  39: {
          if ("layout/item_org_0".equals(tag)) {
            return new ItemOrgBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringAppendUtil.concat("The tag for item_org is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutIdMap has no entry for layoutId. Null means this mapper has no
    // binding for that layout.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; it uses the first view's tag for the check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present
    // when it is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, so an unknown id gives 0 and skips the tag
    // check.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a known layout, a missing tag throws the same
      // RuntimeException as the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout is matched to a multi-view binding in this method, so this path returns null
    // whenever no exception was thrown.
    return null;
  }

  /**
   * Turns a root view tag into its layout resource id, using the same tag strings that
   * getDataBinder checks. Example: "layout/item_org_0" returns R.layout.item_org, and
   * "layout/unknown_0" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so an absent tag comes back as null and must be checked before
    // unboxing, or a NullPointerException would follow.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 signals an unknown tag, matching the default that layoutIdMap returns for unknown ids.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. Ids other than 0 to 4 give null, because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the variable names indexed by binding variable id; convertBrIdToString reads these keys
   * directly, with no translation.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 5 matches the five entries. The array is public and static, so any put made
     * elsewhere changes the result of convertBrIdToString for every instance.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);
    static {
      // Id 0 maps to "_all"; ids 1 to 4 each name one variable and are listed in ascending id
      // order.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "dataBean");
      sKeys.put(3, "personalvm");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Tag-to-layout-id table used by getLayoutId. Its keys are the same strings that getDataBinder
   * compares against, so both must change together when a layout is renamed.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized 39, one entry per layout, matching the capacity of layoutIdMap.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);
    static {
      // Keys have the form "layout/" plus the layout name plus "_0". Example:
      // "layout/dialog_contact_0" maps to R.layout.dialog_contact, which layoutIdMap then turns
      // into index 1.
      sKeys.put("layout/dialog_contact_0", R.layout.dialog_contact);
      sKeys.put("layout/dialog_image_0", R.layout.dialog_image);
      sKeys.put("layout/dialog_start_xc_0", R.layout.dialog_start_xc);
      sKeys.put("layout/dialog_tip_0", R.layout.dialog_tip);
      sKeys.put("layout/dialog_upgrade_0", R.layout.dialog_upgrade);
      sKeys.put("layout/dialog_videoplay_0", R.layout.dialog_videoplay);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_android_web_0", R.layout.fragment_android_web);
      sKeys.put("layout/fragment_bottom_inspection_0", R.layout.fragment_bottom_inspection);
      sKeys.put("layout/fragment_constant_0", R.layout.fragment_constant);
      sKeys.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      sKeys.put("layout/fragment_detail_0", R.layout.fragment_detail);
      sKeys.put("layout/fragment_entourage_0", R.layout.fragment_entourage);
      sKeys.put("layout/fragment_four_disorders_0", R.layout.fragment_four_disorders);
      sKeys.put("layout/fragment_info_report_0", R.layout.fragment_info_report);
      sKeys.put("layout/fragment_inspection_0", R.layout.fragment_inspection);
      sKeys.put("layout/fragment_inspection_setting_0", R.layout.fragment_inspection_setting);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_modify_pwd_0", R.layout.fragment_modify_pwd);
      sKeys.put("layout/fragment_organization_0", R.layout.fragment_organization);
      sKeys.put("layout/fragment_outfall_0", R.layout.fragment_outfall);
      sKeys.put("layout/fragment_permission_0", R.layout.fragment_permission);
      sKeys.put("layout/fragment_personal_data_0", R.layout.fragment_personal_data);
      sKeys.put("layout/fragment_phone_login_0", R.layout.fragment_phone_login);
      sKeys.put("layout/fragment_qrlogin_0", R.layout.fragment_qrlogin);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_retrieve_pwd_0", R.layout.fragment_retrieve_pwd);
      sKeys.put("layout/fragment_simple_text_0", R.layout.fragment_simple_text);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_water_quality_0", R.layout.fragment_water_quality);
      sKeys.put("layout/fragment_waterfunction_0", R.layout.fragment_waterfunction);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/item_choose_layout_0", R.layout.item_choose_layout);
      sKeys.put("layout/item_choose_river_layout_0", R.layout.item_choose_river_layout);
      sKeys.put("layout/item_contact_0", R.layout.item_contact);
      sKeys.put("layout/item_entourage_0", R.layout.item_entourage);
      // This is the last of the 39 entries. Each layout in layoutIdMap has exactly one tag here,
      // so getLayoutId and getDataBinder cover the same set of layouts.
      sKeys.put("layout/item_org_0", R.layout.item_org);
    }
  }
}
