/*
 * Builds binding objects for this app's data-bound layouts, and translates between layout resource
 * ids, root-view tag strings and binding variable ids. At class load, a static block maps each
 * R.layout id to a private index from 1 to 38. The single-view getDataBinder looks up that index,
 * checks that the root view's tag is the exact "layout/<name>_0" string for that layout, and then
 * constructs the matching binding class. getLayoutId goes the other way, from tag string to
 * R.layout id, through a nested class whose map is filled on first use. convertBrIdToString does
 * the same for variable ids, and collectDependencies returns one further mapper, taken from the
 * base adapters library.
 */
package rainbow.wind.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rainbow.wind.app.databinding.ActivityArticleDetailBindingImpl;
import rainbow.wind.app.databinding.ActivityArticleShareBindingImpl;
import rainbow.wind.app.databinding.ActivityCollBindingImpl;
import rainbow.wind.app.databinding.ActivityCommentBindingImpl;
import rainbow.wind.app.databinding.ActivityCommentDetailBindingImpl;
import rainbow.wind.app.databinding.ActivityCommentShareBindingImpl;
import rainbow.wind.app.databinding.ActivityContactUsBindingImpl;
import rainbow.wind.app.databinding.ActivityFeedbackBindingImpl;
import rainbow.wind.app.databinding.ActivityMessageBindingImpl;
import rainbow.wind.app.databinding.ActivityNotifyBindingImpl;
import rainbow.wind.app.databinding.ActivityPublishBindingImpl;
import rainbow.wind.app.databinding.ActivitySettingBindingImpl;
import rainbow.wind.app.databinding.FragmentAmityValueAuthBindingImpl;
import rainbow.wind.app.databinding.FragmentAmityValueBindingImpl;
import rainbow.wind.app.databinding.FragmentChangeAvatarBindingImpl;
import rainbow.wind.app.databinding.ItemAddPicBindingImpl;
import rainbow.wind.app.databinding.ItemAmityValueBindingImpl;
import rainbow.wind.app.databinding.ItemArticleDetailHeaderBindingImpl;
import rainbow.wind.app.databinding.ItemAuthBindingImpl;
import rainbow.wind.app.databinding.ItemAvatarBindingImpl;
import rainbow.wind.app.databinding.ItemAvatarIconBindingImpl;
import rainbow.wind.app.databinding.ItemChangeAvatarBindingImpl;
import rainbow.wind.app.databinding.ItemCollBindingImpl;
import rainbow.wind.app.databinding.ItemCommentBindingImpl;
import rainbow.wind.app.databinding.ItemDividerBindingImpl;
import rainbow.wind.app.databinding.ItemEmptyCommentBindingImpl;
import rainbow.wind.app.databinding.ItemFallsBindingImpl;
import rainbow.wind.app.databinding.ItemFeedbackBindingImpl;
import rainbow.wind.app.databinding.ItemMessageBindingImpl;
import rainbow.wind.app.databinding.ItemMessageTipBindingImpl;
import rainbow.wind.app.databinding.ItemNotifyBindingImpl;
import rainbow.wind.app.databinding.ItemPicBindingImpl;
import rainbow.wind.app.databinding.ItemSettingBindingImpl;
import rainbow.wind.app.databinding.ItemSplendidHeaderTextBindingImpl;
import rainbow.wind.app.databinding.ItemSubCommentMoreBindingImpl;
import rainbow.wind.app.databinding.ItemSwipeDelBindingImpl;
import rainbow.wind.app.databinding.LayoutBottomReplyBindingImpl;
import rainbow.wind.app.databinding.VhMsgMenuBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 is left free to
   * mean "layout not handled here". Each index must stay unique and must have its own case in the
   * switch of the single-view getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYARTICLESHARE = 2;

  private static final int LAYOUT_ACTIVITYCOLL = 3;

  private static final int LAYOUT_ACTIVITYCOMMENT = 4;

  private static final int LAYOUT_ACTIVITYCOMMENTDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCOMMENTSHARE = 6;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYMESSAGE = 9;

  private static final int LAYOUT_ACTIVITYNOTIFY = 10;

  private static final int LAYOUT_ACTIVITYPUBLISH = 11;

  private static final int LAYOUT_ACTIVITYSETTING = 12;

  private static final int LAYOUT_FRAGMENTAMITYVALUE = 13;

  private static final int LAYOUT_FRAGMENTAMITYVALUEAUTH = 14;

  private static final int LAYOUT_FRAGMENTCHANGEAVATAR = 15;

  private static final int LAYOUT_ITEMADDPIC = 16;

  private static final int LAYOUT_ITEMAMITYVALUE = 17;

  private static final int LAYOUT_ITEMARTICLEDETAILHEADER = 18;

  private static final int LAYOUT_ITEMAUTH = 19;

  private static final int LAYOUT_ITEMAVATAR = 20;

  private static final int LAYOUT_ITEMAVATARICON = 21;

  private static final int LAYOUT_ITEMCHANGEAVATAR = 22;

  private static final int LAYOUT_ITEMCOLL = 23;

  private static final int LAYOUT_ITEMCOMMENT = 24;

  private static final int LAYOUT_ITEMDIVIDER = 25;

  private static final int LAYOUT_ITEMEMPTYCOMMENT = 26;

  private static final int LAYOUT_ITEMFALLS = 27;

  private static final int LAYOUT_ITEMFEEDBACK = 28;

  private static final int LAYOUT_ITEMMESSAGE = 29;

  private static final int LAYOUT_ITEMMESSAGETIP = 30;

  private static final int LAYOUT_ITEMNOTIFY = 31;

  private static final int LAYOUT_ITEMPIC = 32;

  private static final int LAYOUT_ITEMSETTING = 33;

  private static final int LAYOUT_ITEMSPLENDIDHEADERTEXT = 34;

  private static final int LAYOUT_ITEMSUBCOMMENTMORE = 35;

  private static final int LAYOUT_ITEMSWIPEDEL = 36;

  private static final int LAYOUT_LAYOUTBOTTOMREPLY = 37;

  private static final int LAYOUT_VHMSGMENU = 38;

  /**
   * Sized for the 38 entries put below, one per layout. Keys are R.layout ids and values are the
   * private indexes declared above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. Adding a layout means adding a constant, a put here, a switch case and a
    // tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_share, LAYOUT_ACTIVITYARTICLESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coll, LAYOUT_ACTIVITYCOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_detail, LAYOUT_ACTIVITYCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_share, LAYOUT_ACTIVITYCOMMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify, LAYOUT_ACTIVITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amity_value, LAYOUT_FRAGMENTAMITYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amity_value_auth, LAYOUT_FRAGMENTAMITYVALUEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_avatar, LAYOUT_FRAGMENTCHANGEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_pic, LAYOUT_ITEMADDPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amity_value, LAYOUT_ITEMAMITYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_detail_header, LAYOUT_ITEMARTICLEDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth, LAYOUT_ITEMAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avatar, LAYOUT_ITEMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avatar_icon, LAYOUT_ITEMAVATARICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_avatar, LAYOUT_ITEMCHANGEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coll, LAYOUT_ITEMCOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_divider, LAYOUT_ITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_comment, LAYOUT_ITEMEMPTYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_falls, LAYOUT_ITEMFALLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_tip, LAYOUT_ITEMMESSAGETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notify, LAYOUT_ITEMNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic, LAYOUT_ITEMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_splendid_header_text, LAYOUT_ITEMSPLENDIDHEADERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_comment_more, LAYOUT_ITEMSUBCOMMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swipe_del, LAYOUT_ITEMSWIPEDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_reply, LAYOUT_LAYOUTBOTTOMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_msg_menu, LAYOUT_VHMSGMENU);
  }

  /**
   * Chooses the binding class in two steps: the layout id selects a case through the lookup table,
   * then the root view's tag must equal that layout's expected string. A layout id unknown to this
   * mapper yields null rather than an exception. A known layout id with a missing or mismatched
   * tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_pic maps to 32 and selects the LAYOUT_ITEMPIC case, while an id
    // absent from the table maps to 0 and falls straight through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views from other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on a handled layout is treated as a hard error, thrown before the switch so
        // that no case has to test for null.
        throw new RuntimeException("view must have a tag");
      }
      // Every value the table can produce (1 to 38) has a case, and every case either returns a
      // new binding or throws. So, with no default branch, control leaves the switch only by one
      // of those two exits.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          // Calling equals on the string literal means a tag that is not a String, such as an
          // Integer, simply fails the test instead of being cast. Only the "_0" suffix is
          // accepted, so "layout/activity_article_detail_1" would reach the throw below.
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          // The message carries the tag actually received, so a wrong layout inflated under this
          // id can be told apart from a stale tag.
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLESHARE: {
          if ("layout/activity_article_share_0".equals(tag)) {
            return new ActivityArticleShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLL: {
          if ("layout/activity_coll_0".equals(tag)) {
            return new ActivityCollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coll is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENT: {
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTDETAIL: {
          if ("layout/activity_comment_detail_0".equals(tag)) {
            return new ActivityCommentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_detail is invalid. Received: " + tag);
        }
        // activity_comment_share and activity_comment_detail share a prefix with activity_comment.
        // Because tags are compared for full equality, each of these three cases accepts only its
        // own string.
        case  LAYOUT_ACTIVITYCOMMENTSHARE: {
          if ("layout/activity_comment_share_0".equals(tag)) {
            return new ActivityCommentShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFY: {
          if ("layout/activity_notify_0".equals(tag)) {
            return new ActivityNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISH: {
          if ("layout/activity_publish_0".equals(tag)) {
            return new ActivityPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // The fragment layouts follow the same rule as the activity layouts: index from the table,
        // exact tag match, then construction with the same component and view.
        case  LAYOUT_FRAGMENTAMITYVALUE: {
          if ("layout/fragment_amity_value_0".equals(tag)) {
            return new FragmentAmityValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amity_value is invalid. Received: " + tag);
        }
        // fragment_amity_value_auth (index 14) is distinct from fragment_amity_value (index 13). A
        // view tagged "layout/fragment_amity_value_0" but looked up under this layout id lands
        // here and throws.
        case  LAYOUT_FRAGMENTAMITYVALUEAUTH: {
          if ("layout/fragment_amity_value_auth_0".equals(tag)) {
            return new FragmentAmityValueAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amity_value_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEAVATAR: {
          if ("layout/fragment_change_avatar_0".equals(tag)) {
            return new FragmentChangeAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_avatar is invalid. Received: " + tag);
        }
        // The item layouts from here on are handled the same way. The binding object returned
        // wraps the given view and does not inflate anything new.
        case  LAYOUT_ITEMADDPIC: {
          if ("layout/item_add_pic_0".equals(tag)) {
            return new ItemAddPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAMITYVALUE: {
          if ("layout/item_amity_value_0".equals(tag)) {
            return new ItemAmityValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_amity_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEDETAILHEADER: {
          if ("layout/item_article_detail_header_0".equals(tag)) {
            return new ItemArticleDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTH: {
          if ("layout/item_auth_0".equals(tag)) {
            return new ItemAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVATAR: {
          if ("layout/item_avatar_0".equals(tag)) {
            return new ItemAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
        }
        // item_avatar_icon and item_avatar are separate entries with indexes 21 and 20. Passing
        // R.layout.item_avatar_icon with the tag "layout/item_avatar_0" throws rather than
        // building the wrong binding.
        case  LAYOUT_ITEMAVATARICON: {
          if ("layout/item_avatar_icon_0".equals(tag)) {
            return new ItemAvatarIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGEAVATAR: {
          if ("layout/item_change_avatar_0".equals(tag)) {
            return new ItemChangeAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_change_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLL: {
          if ("layout/item_coll_0".equals(tag)) {
            return new ItemCollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coll is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIVIDER: {
          if ("layout/item_divider_0".equals(tag)) {
            return new ItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_divider is invalid. Received: " + tag);
        }
        // item_empty_comment is bound like any other item. Its index 26 comes only from the table
        // entry for R.layout.item_empty_comment.
        case  LAYOUT_ITEMEMPTYCOMMENT: {
          if ("layout/item_empty_comment_0".equals(tag)) {
            return new ItemEmptyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFALLS: {
          if ("layout/item_falls_0".equals(tag)) {
            return new ItemFallsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_falls is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACK: {
          if ("layout/item_feedback_0".equals(tag)) {
            return new ItemFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGETIP: {
          if ("layout/item_message_tip_0".equals(tag)) {
            return new ItemMessageTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFY: {
          if ("layout/item_notify_0".equals(tag)) {
            return new ItemNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIC: {
          if ("layout/item_pic_0".equals(tag)) {
            return new ItemPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPLENDIDHEADERTEXT: {
          if ("layout/item_splendid_header_text_0".equals(tag)) {
            return new ItemSplendidHeaderTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_splendid_header_text is invalid. Received: " + tag);
        }
        // item_sub_comment_more uses index 35, the third-last constant. The three cases below
        // complete the 38 entries.
        case  LAYOUT_ITEMSUBCOMMENTMORE: {
          if ("layout/item_sub_comment_more_0".equals(tag)) {
            return new ItemSubCommentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_comment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWIPEDEL: {
          if ("layout/item_swipe_del_0".equals(tag)) {
            return new ItemSwipeDelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_swipe_del is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMREPLY: {
          if ("layout/layout_bottom_reply_0".equals(tag)) {
            return new LayoutBottomReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_reply is invalid. Received: " + tag);
        }
        // Last case, matching LAYOUT_VHMSGMENU = 38, the highest index the table produces.
        case  LAYOUT_VHMSGMENU: {
          if ("layout/vh_msg_menu_0".equals(tag)) {
            return new VhMsgMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_msg_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was absent from the table, because every matched index
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. A null or empty array returns
   * null at once. For a known layout it checks that the first view carries a tag, yet it returns
   * null in every case because it has no switch over the layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 means the layout is not in this mapper's
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined. The other elements are not read, so their tags are never
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view lacks a tag throws here, matching the single-view
        // overload's rule.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root-view tag string back to its layout resource id, returning 0 both for a null
   * tag and for a tag no entry matches. So callers can treat 0 as "not handled by this mapper".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map lookup, so a missing tag never reaches HashMap.get.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills its map. For example,
    // "layout/item_coll_0" yields R.layout.item_coll, while "layout/item_coll_1" finds nothing and
    // yields 0 through the null branch below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because unboxing a null Integer into the int return value
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered for a binding variable id, or null when the id is not one
   * of the keys in InnerBrLookup. For example, 1 gives "item" and 2 gives null, since
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one fresh instance of the base adapters mapper. No
   * instance is cached in a field here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding variable names keyed by their ids. As a nested static class, its map is
   * filled on first access from convertBrIdToString rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Only keys 0 and 1 are set in the static block below. Any other id reads back as null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is registered under the name "_all", and id 1 under "item", the only named variable
      // here.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId. Being a separate nested class, it is
   * initialized only when getLayoutId first reaches it, so getDataBinder alone never builds this
   * map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 38 tag strings here must match, character for character, the literals tested in the
     * single-view getDataBinder. If one side is renamed and not the other, getLayoutId and
     * getDataBinder disagree about the same view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is that layout's
      // R.layout id. This is the inverse of the pairing that getDataBinder checks.
      sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout/activity_article_share_0", R.layout.activity_article_share);
      sKeys.put("layout/activity_coll_0", R.layout.activity_coll);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_comment_detail_0", R.layout.activity_comment_detail);
      sKeys.put("layout/activity_comment_share_0", R.layout.activity_comment_share);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_notify_0", R.layout.activity_notify);
      sKeys.put("layout/activity_publish_0", R.layout.activity_publish);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/fragment_amity_value_0", R.layout.fragment_amity_value);
      sKeys.put("layout/fragment_amity_value_auth_0", R.layout.fragment_amity_value_auth);
      sKeys.put("layout/fragment_change_avatar_0", R.layout.fragment_change_avatar);
      sKeys.put("layout/item_add_pic_0", R.layout.item_add_pic);
      sKeys.put("layout/item_amity_value_0", R.layout.item_amity_value);
      sKeys.put("layout/item_article_detail_header_0", R.layout.item_article_detail_header);
      sKeys.put("layout/item_auth_0", R.layout.item_auth);
      sKeys.put("layout/item_avatar_0", R.layout.item_avatar);
      sKeys.put("layout/item_avatar_icon_0", R.layout.item_avatar_icon);
      sKeys.put("layout/item_change_avatar_0", R.layout.item_change_avatar);
      sKeys.put("layout/item_coll_0", R.layout.item_coll);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_divider_0", R.layout.item_divider);
      sKeys.put("layout/item_empty_comment_0", R.layout.item_empty_comment);
      sKeys.put("layout/item_falls_0", R.layout.item_falls);
      sKeys.put("layout/item_feedback_0", R.layout.item_feedback);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_message_tip_0", R.layout.item_message_tip);
      sKeys.put("layout/item_notify_0", R.layout.item_notify);
      sKeys.put("layout/item_pic_0", R.layout.item_pic);
      sKeys.put("layout/item_setting_0", R.layout.item_setting);
      sKeys.put("layout/item_splendid_header_text_0", R.layout.item_splendid_header_text);
      sKeys.put("layout/item_sub_comment_more_0", R.layout.item_sub_comment_more);
      sKeys.put("layout/item_swipe_del_0", R.layout.item_swipe_del);
      sKeys.put("layout/layout_bottom_reply_0", R.layout.layout_bottom_reply);
      sKeys.put("layout/vh_msg_menu_0", R.layout.vh_msg_menu);
    }
  }
}
