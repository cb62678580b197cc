/*
 * Turns Android layout resource ids and root-view tags into the binding objects for this app's
 * layouts, acting as the data binding library's lookup for this package. A layout id first passes
 * through INTERNAL_LAYOUT_ID_LOOKUP, which gives a small local number from 1 to 40. The
 * single-view getDataBinder switches on that number and calls the matching *BindingImpl
 * constructor, but only after checking the root view's tag string. getLayoutId works the other
 * way, from such a tag string back to the resource id, and convertBrIdToString turns a numeric
 * binding-variable id into its name. Every table is static, filled once during class
 * initialization and only read afterward, so the methods need no particular call order.
 */
package com.tz.mzd;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.tz.mzd.databinding.ActivityAccountChooseBindingImpl;
import com.tz.mzd.databinding.ActivityAddingInfoBindingImpl;
import com.tz.mzd.databinding.ActivityApplyAssessmentBindingImpl;
import com.tz.mzd.databinding.ActivityAssessmentBindingImpl;
import com.tz.mzd.databinding.ActivityChangePassBindingImpl;
import com.tz.mzd.databinding.ActivityCheckStatusBindingImpl;
import com.tz.mzd.databinding.ActivityCommitBindingImpl;
import com.tz.mzd.databinding.ActivityCommitFailBindingImpl;
import com.tz.mzd.databinding.ActivityContentBindingImpl;
import com.tz.mzd.databinding.ActivityDatePickBindingImpl;
import com.tz.mzd.databinding.ActivityForgetPasswordBindingImpl;
import com.tz.mzd.databinding.ActivityGuesthouseContentBindingImpl;
import com.tz.mzd.databinding.ActivityInformationBindingImpl;
import com.tz.mzd.databinding.ActivityLoginBindingImpl;
import com.tz.mzd.databinding.ActivityMessageBindingImpl;
import com.tz.mzd.databinding.ActivityOrderDetailBindingImpl;
import com.tz.mzd.databinding.ActivityProtocolLayoutBindingImpl;
import com.tz.mzd.databinding.ActivityRegisterBindingImpl;
import com.tz.mzd.databinding.ActivitySearchCodeBindingImpl;
import com.tz.mzd.databinding.ActivitySettingBindingImpl;
import com.tz.mzd.databinding.ActivityStatisticsDetailBindingImpl;
import com.tz.mzd.databinding.ActivityUpdateInfoBindingImpl;
import com.tz.mzd.databinding.ActivityUpdateIntroBindingImpl;
import com.tz.mzd.databinding.ActivityWaitApplyBindingImpl;
import com.tz.mzd.databinding.ActivityWaitSureOrderBindingImpl;
import com.tz.mzd.databinding.FragmentCheckBindingImpl;
import com.tz.mzd.databinding.FragmentDetailListBindingImpl;
import com.tz.mzd.databinding.FragmentGueMineBindingImpl;
import com.tz.mzd.databinding.FragmentMineBindingImpl;
import com.tz.mzd.databinding.FragmentOrderBindingImpl;
import com.tz.mzd.databinding.FragmentOrderListBindingImpl;
import com.tz.mzd.databinding.FragmentStatisticsBindingImpl;
import com.tz.mzd.databinding.FragmentWorkbenchBindingImpl;
import com.tz.mzd.databinding.ItemAssessmentBindingImpl;
import com.tz.mzd.databinding.ItemAssessmentImgBindingImpl;
import com.tz.mzd.databinding.ItemMessageBindingImpl;
import com.tz.mzd.databinding.ItemOrderBindingImpl;
import com.tz.mzd.databinding.ItemStatisticsBindingImpl;
import com.tz.mzd.databinding.ItemTicketBindingImpl;
import com.tz.mzd.databinding.ScanLayoutBindingImpl;

import java.util.HashMap;

/**
 * Each layout handled here needs five matching pieces: an import of its binding class, a LAYOUT_
 * constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a
 * tag entry in InnerLayoutIdLookup. If the lookup entry or the case is left out, getDataBinder
 * returns null for that layout. If the tag entry is left out, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 40 with no gaps or repeats. What matters is that they are distinct and
   * above zero, because 0 is what SparseIntArray.get returns for an absent key, and getDataBinder
   * treats 0 as a layout it does not handle. Their order follows no visible pattern and has no
   * effect.
   */
  private static final int LAYOUT_ACTIVITYUPDATEINTRO = 1;

  private static final int LAYOUT_ACTIVITYCOMMITFAIL = 2;

  private static final int LAYOUT_ACTIVITYADDINGINFO = 3;

  private static final int LAYOUT_ACTIVITYCONTENT = 4;

  private static final int LAYOUT_ACTIVITYSETTING = 5;

  private static final int LAYOUT_ACTIVITYREGISTER = 6;

  private static final int LAYOUT_FRAGMENTSTATISTICS = 7;

  private static final int LAYOUT_ITEMASSESSMENT = 8;

  private static final int LAYOUT_ACTIVITYCHANGEPASS = 9;

  private static final int LAYOUT_ITEMSTATISTICS = 10;

  private static final int LAYOUT_ACTIVITYSEARCHCODE = 11;

  private static final int LAYOUT_ACTIVITYASSESSMENT = 12;

  private static final int LAYOUT_ACTIVITYCOMMIT = 13;

  private static final int LAYOUT_ACTIVITYGUESTHOUSECONTENT = 14;

  private static final int LAYOUT_ITEMMESSAGE = 15;

  private static final int LAYOUT_ACTIVITYACCOUNTCHOOSE = 16;

  private static final int LAYOUT_ITEMTICKET = 17;

  private static final int LAYOUT_ACTIVITYCHECKSTATUS = 18;

  private static final int LAYOUT_SCANLAYOUT = 19;

  private static final int LAYOUT_FRAGMENTORDERLIST = 20;

  private static final int LAYOUT_ACTIVITYINFORMATION = 21;

  private static final int LAYOUT_ACTIVITYLOGIN = 22;

  private static final int LAYOUT_ITEMORDER = 23;

  private static final int LAYOUT_ACTIVITYAPPLYASSESSMENT = 24;

  private static final int LAYOUT_ACTIVITYWAITSUREORDER = 25;

  private static final int LAYOUT_ACTIVITYMESSAGE = 26;

  private static final int LAYOUT_ACTIVITYSTATISTICSDETAIL = 27;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 28;

  private static final int LAYOUT_ACTIVITYPROTOCOLLAYOUT = 29;

  private static final int LAYOUT_FRAGMENTWORKBENCH = 30;

  private static final int LAYOUT_ACTIVITYWAITAPPLY = 31;

  private static final int LAYOUT_FRAGMENTDETAILLIST = 32;

  private static final int LAYOUT_FRAGMENTCHECK = 33;

  private static final int LAYOUT_FRAGMENTORDER = 34;

  private static final int LAYOUT_ITEMASSESSMENTIMG = 35;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 36;

  private static final int LAYOUT_ACTIVITYUPDATEINFO = 37;

  private static final int LAYOUT_ACTIVITYDATEPICK = 38;

  private static final int LAYOUT_FRAGMENTMINE = 39;

  /**
   * The highest local id equals the number of layouts, 40, which is also the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_FRAGMENTGUEMINE = 40;

  /**
   * Maps each R.layout resource id to its LAYOUT_ constant; it is the only link between the
   * app-wide resource id and the switch cases below. The capacity of 40 only sizes the backing
   * arrays up front and does not cap the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Each put pairs a resource id with its own constant. Putting the same resource id twice would
    // keep only the later value, so no layout may be listed under two constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_intro, LAYOUT_ACTIVITYUPDATEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commit_fail, LAYOUT_ACTIVITYCOMMITFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adding_info, LAYOUT_ACTIVITYADDINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content, LAYOUT_ACTIVITYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assessment, LAYOUT_ITEMASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pass, LAYOUT_ACTIVITYCHANGEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_statistics, LAYOUT_ITEMSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_code, LAYOUT_ACTIVITYSEARCHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assessment, LAYOUT_ACTIVITYASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_commit, LAYOUT_ACTIVITYCOMMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guesthouse_content, LAYOUT_ACTIVITYGUESTHOUSECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_choose, LAYOUT_ACTIVITYACCOUNTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket, LAYOUT_ITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_status, LAYOUT_ACTIVITYCHECKSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_layout, LAYOUT_SCANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_assessment, LAYOUT_ACTIVITYAPPLYASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_sure_order, LAYOUT_ACTIVITYWAITSUREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_statistics_detail, LAYOUT_ACTIVITYSTATISTICSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol_layout, LAYOUT_ACTIVITYPROTOCOLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workbench, LAYOUT_FRAGMENTWORKBENCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_apply, LAYOUT_ACTIVITYWAITAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_list, LAYOUT_FRAGMENTDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check, LAYOUT_FRAGMENTCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assessment_img, LAYOUT_ITEMASSESSMENTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_info, LAYOUT_ACTIVITYUPDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_date_pick, LAYOUT_ACTIVITYDATEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gue_mine, LAYOUT_FRAGMENTGUEMINE);
  }

  /**
   * Builds the binding for a layout that inflated to a single root view. A layoutId not in the
   * lookup gives null. A known layoutId either returns a new binding or throws, because every
   * value stored in the lookup has a matching case. For example, R.layout.item_order maps to 23,
   * and a root tag of exactly "layout/item_order_0" yields new ItemOrderBindingImpl(component,
   * view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key comes back as 0, and since the constants start at 1, the test below sends it
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must name the layout the caller asked for. A view with no tag at all
      // is rejected with RuntimeException before any case runs, even when the layoutId is known.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. The lookup only ever yields the 40 constants below, so control
      // cannot leave this switch without returning or throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUPDATEINTRO: {
          // equals is called on the string literal, so a non-String tag such as an Integer simply
          // compares false and reaches the throw, never a ClassCastException.
          if ("layout/activity_update_intro_0".equals(tag)) {
            return new ActivityUpdateIntroBindingImpl(component, view);
          }
          // A tag for a different layout lands here, for example "layout/activity_commit_0" passed
          // together with R.layout.activity_update_intro. The message includes the received tag so
          // the view's real layout can be seen.
          throw new IllegalArgumentException("The tag for activity_update_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMITFAIL: {
          if ("layout/activity_commit_fail_0".equals(tag)) {
            return new ActivityCommitFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commit_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDINGINFO: {
          if ("layout/activity_adding_info_0".equals(tag)) {
            return new ActivityAddingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adding_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENT: {
          if ("layout/activity_content_0".equals(tag)) {
            return new ActivityContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICS: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new FragmentStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSESSMENT: {
          if ("layout/item_assessment_0".equals(tag)) {
            return new ItemAssessmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assessment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASS: {
          if ("layout/activity_change_pass_0".equals(tag)) {
            return new ActivityChangePassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATISTICS: {
          if ("layout/item_statistics_0".equals(tag)) {
            return new ItemStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCODE: {
          if ("layout/activity_search_code_0".equals(tag)) {
            return new ActivitySearchCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSESSMENT: {
          if ("layout/activity_assessment_0".equals(tag)) {
            return new ActivityAssessmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assessment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMIT: {
          if ("layout/activity_commit_0".equals(tag)) {
            return new ActivityCommitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUESTHOUSECONTENT: {
          if ("layout/activity_guesthouse_content_0".equals(tag)) {
            return new ActivityGuesthouseContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guesthouse_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCHOOSE: {
          if ("layout/activity_account_choose_0".equals(tag)) {
            return new ActivityAccountChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKET: {
          if ("layout/item_ticket_0".equals(tag)) {
            return new ItemTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKSTATUS: {
          if ("layout/activity_check_status_0".equals(tag)) {
            return new ActivityCheckStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_status is invalid. Received: " + tag);
        }
        // Not every layout name starts with activity_, fragment_ or item_. The tag test still uses
        // the full layout name, here scan_layout, between "layout/" and "_0".
        case  LAYOUT_SCANLAYOUT: {
          if ("layout/scan_layout_0".equals(tag)) {
            return new ScanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATION: {
          if ("layout/activity_information_0".equals(tag)) {
            return new ActivityInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Local id 23; this is the case the item_order example in the method comment reaches.
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYASSESSMENT: {
          if ("layout/activity_apply_assessment_0".equals(tag)) {
            return new ActivityApplyAssessmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_assessment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAITSUREORDER: {
          if ("layout/activity_wait_sure_order_0".equals(tag)) {
            return new ActivityWaitSureOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_sure_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATISTICSDETAIL: {
          if ("layout/activity_statistics_detail_0".equals(tag)) {
            return new ActivityStatisticsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statistics_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOLLAYOUT: {
          if ("layout/activity_protocol_layout_0".equals(tag)) {
            return new ActivityProtocolLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKBENCH: {
          if ("layout/fragment_workbench_0".equals(tag)) {
            return new FragmentWorkbenchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workbench is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAITAPPLY: {
          if ("layout/activity_wait_apply_0".equals(tag)) {
            return new ActivityWaitApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILLIST: {
          if ("layout/fragment_detail_list_0".equals(tag)) {
            return new FragmentDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECK: {
          if ("layout/fragment_check_0".equals(tag)) {
            return new FragmentCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSESSMENTIMG: {
          if ("layout/item_assessment_img_0".equals(tag)) {
            return new ItemAssessmentImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assessment_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEINFO: {
          if ("layout/activity_update_info_0".equals(tag)) {
            return new ActivityUpdateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATEPICK: {
          if ("layout/activity_date_pick_0".equals(tag)) {
            return new ActivityDatePickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_date_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // Local id 40, the last constant. A layout added after it needs its own case here, or its
        // local id would leave the switch and the method would return null.
        case  LAYOUT_FRAGMENTGUEMINE: {
          if ("layout/fragment_gue_mine_0".equals(tag)) {
            return new FragmentGueMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gue_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, for example 0 or any
    // resource id that none of the puts above registered.
    return null;
  }

  /**
   * Variant for a layout that inflated to several root views. For a null or empty array it returns
   * null at once. Otherwise, for a known layoutId, it only insists that the first view carries a
   * tag. Every path ends by returning null, since no case here builds a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so it is answered before the lookup is
    // touched.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same local-id lookup as in the single-view method. Only views[0] is inspected; the other
    // views in the array are never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to the R.layout id; for example, "layout/fragment_mine_0"
   * gives R.layout.fragment_mine. That result can be passed as layoutId to getDataBinder, whose
   * own tag check accepts the same string. Returns 0 for null and for any tag not listed, so
   * callers must treat 0 as no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get with a null key finds nothing here anyway. Returning early keeps the null case
    // explicit and also avoids loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the
    // 40-entry map is built only when a tag is first looked up; the JVM runs that block once, even
    // if several threads arrive together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is mapped to 0
    // before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name; for example, 3 gives "navigator" and 0
   * gives "_all". Unlike getLayoutId there is no fallback value: an id outside 0 to 4 returns
   * null, which is what SparseArray.get yields for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table in its own nested class, so the table is built on the first
   * convertBrIdToString call rather than when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five ids, 0 to 4, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // The puts are not in numeric order (4 comes before 2). SparseArray keeps its keys sorted
      // internally, so insertion order does not affect lookups. Ids 0 to 4 are all filled, with no
      // gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(3, "navigator");
      sKeys.put(4, "viewModel");
      sKeys.put(2, "model");
    }
  }

  /**
   * Uses the same deferred loading as InnerBrLookup, for the tag-to-resource-id map that only
   * getLayoutId reads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in getDataBinder's cases. If the two spellings
     * differed, getLayoutId could find a layout whose binding would then fail the tag check with
     * IllegalArgumentException.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each entry must use the resource id that INTERNAL_LAYOUT_ID_LOOKUP holds for the same
      // layout. The fully qualified com.tz.mzd.R names the same class as the bare R above, since
      // this class sits in package com.tz.mzd. Insertion order here is arbitrary and does not
      // affect HashMap lookups.
      sKeys.put("layout/item_message_0", com.tz.mzd.R.layout.item_message);
      sKeys.put("layout/activity_apply_assessment_0", com.tz.mzd.R.layout.activity_apply_assessment);
      sKeys.put("layout/activity_wait_apply_0", com.tz.mzd.R.layout.activity_wait_apply);
      sKeys.put("layout/activity_update_intro_0", com.tz.mzd.R.layout.activity_update_intro);
      sKeys.put("layout/activity_information_0", com.tz.mzd.R.layout.activity_information);
      sKeys.put("layout/fragment_workbench_0", com.tz.mzd.R.layout.fragment_workbench);
      sKeys.put("layout/activity_setting_0", com.tz.mzd.R.layout.activity_setting);
      sKeys.put("layout/fragment_gue_mine_0", com.tz.mzd.R.layout.fragment_gue_mine);
      sKeys.put("layout/activity_commit_0", com.tz.mzd.R.layout.activity_commit);
      sKeys.put("layout/activity_check_status_0", com.tz.mzd.R.layout.activity_check_status);
      sKeys.put("layout/activity_adding_info_0", com.tz.mzd.R.layout.activity_adding_info);
      sKeys.put("layout/fragment_detail_list_0", com.tz.mzd.R.layout.fragment_detail_list);
      sKeys.put("layout/activity_update_info_0", com.tz.mzd.R.layout.activity_update_info);
      sKeys.put("layout/fragment_mine_0", com.tz.mzd.R.layout.fragment_mine);
      sKeys.put("layout/item_order_0", com.tz.mzd.R.layout.item_order);
      sKeys.put("layout/activity_account_choose_0", com.tz.mzd.R.layout.activity_account_choose);
      sKeys.put("layout/activity_statistics_detail_0", com.tz.mzd.R.layout.activity_statistics_detail);
      sKeys.put("layout/fragment_statistics_0", com.tz.mzd.R.layout.fragment_statistics);
      sKeys.put("layout/activity_wait_sure_order_0", com.tz.mzd.R.layout.activity_wait_sure_order);
      sKeys.put("layout/fragment_check_0", com.tz.mzd.R.layout.fragment_check);
      sKeys.put("layout/item_statistics_0", com.tz.mzd.R.layout.item_statistics);
      sKeys.put("layout/activity_protocol_layout_0", com.tz.mzd.R.layout.activity_protocol_layout);
      sKeys.put("layout/activity_change_pass_0", com.tz.mzd.R.layout.activity_change_pass);
      sKeys.put("layout/activity_login_0", com.tz.mzd.R.layout.activity_login);
      sKeys.put("layout/activity_message_0", com.tz.mzd.R.layout.activity_message);
      sKeys.put("layout/scan_layout_0", com.tz.mzd.R.layout.scan_layout);
      sKeys.put("layout/activity_assessment_0", com.tz.mzd.R.layout.activity_assessment);
      sKeys.put("layout/activity_forget_password_0", com.tz.mzd.R.layout.activity_forget_password);
      sKeys.put("layout/fragment_order_list_0", com.tz.mzd.R.layout.fragment_order_list);
      sKeys.put("layout/activity_content_0", com.tz.mzd.R.layout.activity_content);
      sKeys.put("layout/item_assessment_0", com.tz.mzd.R.layout.item_assessment);
      sKeys.put("layout/activity_date_pick_0", com.tz.mzd.R.layout.activity_date_pick);
      sKeys.put("layout/activity_commit_fail_0", com.tz.mzd.R.layout.activity_commit_fail);
      sKeys.put("layout/item_ticket_0", com.tz.mzd.R.layout.item_ticket);
      sKeys.put("layout/activity_order_detail_0", com.tz.mzd.R.layout.activity_order_detail);
      sKeys.put("layout/activity_search_code_0", com.tz.mzd.R.layout.activity_search_code);
      sKeys.put("layout/activity_guesthouse_content_0", com.tz.mzd.R.layout.activity_guesthouse_content);
      sKeys.put("layout/item_assessment_img_0", com.tz.mzd.R.layout.item_assessment_img);
      sKeys.put("layout/fragment_order_0", com.tz.mzd.R.layout.fragment_order);
      sKeys.put("layout/activity_register_0", com.tz.mzd.R.layout.activity_register);
    }
  }
}
