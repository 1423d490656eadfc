/*
 * Maps layout resource ids and view tags to the binding class for each layout. A resource id is
 * first turned into a dense local number from 1 to 102 through INTERNAL_LAYOUT_ID_LOOKUP. That
 * number picks one of three switch methods in blocks of 50, and the chosen case checks the view's
 * tag string before it constructs the matching binding. getLayoutId goes the other way, from a tag
 * string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a small
 * integer into a bindable property name through InnerBrLookup. All tables are static, filled once
 * in static initializers, and no method here writes to them after that.
 */
package com.seltevex.recruit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltevex.recruit.databinding.ActivityAccountSettingsBindingImpl;
import com.seltevex.recruit.databinding.ActivityAssessmentCandidateClassifiedBindingImpl;
import com.seltevex.recruit.databinding.ActivityAssessmentDetailBindingImpl;
import com.seltevex.recruit.databinding.ActivityCandidateAnswerBindingImpl;
import com.seltevex.recruit.databinding.ActivityCandidateDetailBindingImpl;
import com.seltevex.recruit.databinding.ActivityCandidateEducationBindingImpl;
import com.seltevex.recruit.databinding.ActivityCandidateExperienceBindingImpl;
import com.seltevex.recruit.databinding.ActivityCandidateListBindingImpl;
import com.seltevex.recruit.databinding.ActivityChangePasswordBindingImpl;
import com.seltevex.recruit.databinding.ActivityCreateCandidateBindingImpl;
import com.seltevex.recruit.databinding.ActivityDashboardLiveListBindingImpl;
import com.seltevex.recruit.databinding.ActivityDuplicateAssessmentBindingImpl;
import com.seltevex.recruit.databinding.ActivityEvaluationCandidateListBindingImpl;
import com.seltevex.recruit.databinding.ActivityEvaluationListBindingImpl;
import com.seltevex.recruit.databinding.ActivityEvaluatorActivityBindingImpl;
import com.seltevex.recruit.databinding.ActivityEvaluatorHomeBindingImpl;
import com.seltevex.recruit.databinding.ActivityFormsBindingImpl;
import com.seltevex.recruit.databinding.ActivityFormsBindingXlargeImpl;
import com.seltevex.recruit.databinding.ActivityHomeBindingImpl;
import com.seltevex.recruit.databinding.ActivityHomeEvaluatorBindingImpl;
import com.seltevex.recruit.databinding.ActivityInvitationManagerBindingImpl;
import com.seltevex.recruit.databinding.ActivityLiveSessionDetailBindingImpl;
import com.seltevex.recruit.databinding.ActivityNoRoleBindingImpl;
import com.seltevex.recruit.databinding.ActivityRequestPasswordResetBindingImpl;
import com.seltevex.recruit.databinding.ActivityResetPasswordBindingImpl;
import com.seltevex.recruit.databinding.ActivitySearchBindingImpl;
import com.seltevex.recruit.databinding.ActivityViewFormBindingImpl;
import com.seltevex.recruit.databinding.ActivityWebViewBindingImpl;
import com.seltevex.recruit.databinding.FragmentAssessmentCandidateListBindingImpl;
import com.seltevex.recruit.databinding.FragmentAssessmentDetailBindingImpl;
import com.seltevex.recruit.databinding.FragmentAssessmentListBindingImpl;
import com.seltevex.recruit.databinding.FragmentAssessmentSectionListBindingImpl;
import com.seltevex.recruit.databinding.FragmentBaseAnswerBindingImpl;
import com.seltevex.recruit.databinding.FragmentBaseAnswerSectionBindingImpl;
import com.seltevex.recruit.databinding.FragmentBaseFormInstancesBindingImpl;
import com.seltevex.recruit.databinding.FragmentBaseProgressDialogBindingImpl;
import com.seltevex.recruit.databinding.FragmentBaseSectionBindingImpl;
import com.seltevex.recruit.databinding.FragmentBaseVideoAnswerBindingImpl;
import com.seltevex.recruit.databinding.FragmentCandidateOverviewBindingImpl;
import com.seltevex.recruit.databinding.FragmentCandidateProfileBindingImpl;
import com.seltevex.recruit.databinding.FragmentCandidatesBindingImpl;
import com.seltevex.recruit.databinding.FragmentCandidatesListBindingImpl;
import com.seltevex.recruit.databinding.FragmentCodeAnswerBindingImpl;
import com.seltevex.recruit.databinding.FragmentDashboard2BindingImpl;
import com.seltevex.recruit.databinding.FragmentDashboardBindingImpl;
import com.seltevex.recruit.databinding.FragmentDashboardLiveListBindingImpl;
import com.seltevex.recruit.databinding.FragmentEmptySectionBindingImpl;
import com.seltevex.recruit.databinding.FragmentEssayAnswerBindingImpl;
import com.seltevex.recruit.databinding.FragmentEssaySectionBindingImpl;
import com.seltevex.recruit.databinding.FragmentEvaluateBindingImpl;
import com.seltevex.recruit.databinding.FragmentEvaluationBindingImpl;
import com.seltevex.recruit.databinding.FragmentEvaluationCandidateListBindingImpl;
import com.seltevex.recruit.databinding.FragmentEvaluationCandidatesBindingImpl;
import com.seltevex.recruit.databinding.FragmentLiveSectionAnswerBindingImpl;
import com.seltevex.recruit.databinding.FragmentLiveSectionBindingImpl;
import com.seltevex.recruit.databinding.FragmentLiveSessionListBindingImpl;
import com.seltevex.recruit.databinding.FragmentMcqSectionBindingImpl;
import com.seltevex.recruit.databinding.FragmentMoreBindingImpl;
import com.seltevex.recruit.databinding.FragmentPanelListBindingImpl;
import com.seltevex.recruit.databinding.FragmentSectionVersantBindingImpl;
import com.seltevex.recruit.databinding.FragmentUserListBindingImpl;
import com.seltevex.recruit.databinding.LayoutBaseListFragmentStateBindingImpl;
import com.seltevex.recruit.databinding.LayoutCalenderItemBindingImpl;
import com.seltevex.recruit.databinding.LayoutCandidateDetailItemPlaceHolderBindingImpl;
import com.seltevex.recruit.databinding.LayoutCandidateOverviewEmptyStateBindingImpl;
import com.seltevex.recruit.databinding.LayoutCardCount2BindingImpl;
import com.seltevex.recruit.databinding.LayoutCardCountBindingImpl;
import com.seltevex.recruit.databinding.LayoutCompletedAssessmentCandidateBindingImpl;
import com.seltevex.recruit.databinding.LayoutCompletedAssessmentCandidateSelectedBindingImpl;
import com.seltevex.recruit.databinding.LayoutDashboardCalendarEventsBindingImpl;
import com.seltevex.recruit.databinding.LayoutDashboardContainerStatitemBindingImpl;
import com.seltevex.recruit.databinding.LayoutDashboardRecentActivitiesBindingImpl;
import com.seltevex.recruit.databinding.LayoutDetailWithRecylerviewBindingImpl;
import com.seltevex.recruit.databinding.LayoutDialogChangeRoleBindingImpl;
import com.seltevex.recruit.databinding.LayoutDialogRemindCandidatesBindingImpl;
import com.seltevex.recruit.databinding.LayoutDuplicateAssessmentDailogBindingImpl;
import com.seltevex.recruit.databinding.LayoutEditFieldIconWithValidatorBindingImpl;
import com.seltevex.recruit.databinding.LayoutExtendDateBindingImpl;
import com.seltevex.recruit.databinding.LayoutFieldTextWithIconBindingImpl;
import com.seltevex.recruit.databinding.LayoutItemTenantBindingImpl;
import com.seltevex.recruit.databinding.LayoutLinearProgressBindingImpl;
import com.seltevex.recruit.databinding.LayoutListitemAssessmentCandidateBindingImpl;
import com.seltevex.recruit.databinding.LayoutListitemAssessmentsBindingImpl;
import com.seltevex.recruit.databinding.LayoutListitemBaseSearchBindingImpl;
import com.seltevex.recruit.databinding.LayoutListitemCandidatesBindingImpl;
import com.seltevex.recruit.databinding.LayoutListitemLoadingBindingImpl;
import com.seltevex.recruit.databinding.LayoutListitemPanelBindingImpl;
import com.seltevex.recruit.databinding.LayoutListitemUserBindingImpl;
import com.seltevex.recruit.databinding.LayoutLoginBindingImpl;
import com.seltevex.recruit.databinding.LayoutProgressAlertDialogBindingImpl;
import com.seltevex.recruit.databinding.LayoutRequestPasswordResetBindingImpl;
import com.seltevex.recruit.databinding.LayoutRequestPasswordResetResendBindingImpl;
import com.seltevex.recruit.databinding.LayoutRequestPasswordResetSuccessBindingImpl;
import com.seltevex.recruit.databinding.LayoutResetPasswordBindingImpl;
import com.seltevex.recruit.databinding.LayoutResetPasswordSuccessBindingImpl;
import com.seltevex.recruit.databinding.LayoutSectionHeaderBindingImpl;
import com.seltevex.recruit.databinding.LayoutSectionViewpagerAnswerBindingImpl;
import com.seltevex.recruit.databinding.LayoutSingleSelectTimezoneDialogBindingImpl;
import com.seltevex.recruit.databinding.LayoutStateEmptyBindingImpl;
import com.seltevex.recruit.databinding.LayoutTenantChooseDialogBindingImpl;
import com.seltevex.recruit.databinding.LayoutTenantChooseDialogBindingXlargeImpl;
import com.seltevex.recruit.databinding.LayoutTickBindingImpl;
import com.seltevex.recruit.databinding.LayoutToolbarBindingImpl;
import com.seltevex.recruit.databinding.LayoutToolbarSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * As a DataBinderMapper it answers three kinds of request: create a binding for a layout, turn a
 * tag into a layout id, and name a property id. collectDependencies adds one more mapper, from the
 * library's own adapters. Every answer comes from the static tables below, so instances hold no
 * state of their own and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold;
   * getDataBinder treats any result not above 0 as an unknown layout. The numbers also run without
   * gaps, which is what lets (id - 1) / 50 split them into blocks of fifty.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTINGS = 1;

  private static final int LAYOUT_ACTIVITYASSESSMENTCANDIDATECLASSIFIED = 2;

  private static final int LAYOUT_ACTIVITYASSESSMENTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCANDIDATEANSWER = 4;

  private static final int LAYOUT_ACTIVITYCANDIDATEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCANDIDATEEDUCATION = 6;

  private static final int LAYOUT_ACTIVITYCANDIDATEEXPERIENCE = 7;

  private static final int LAYOUT_ACTIVITYCANDIDATELIST = 8;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYCREATECANDIDATE = 10;

  private static final int LAYOUT_ACTIVITYDASHBOARDLIVELIST = 11;

  private static final int LAYOUT_ACTIVITYDUPLICATEASSESSMENT = 12;

  private static final int LAYOUT_ACTIVITYEVALUATIONCANDIDATELIST = 13;

  private static final int LAYOUT_ACTIVITYEVALUATIONLIST = 14;

  private static final int LAYOUT_ACTIVITYEVALUATORACTIVITY = 15;

  private static final int LAYOUT_ACTIVITYEVALUATORHOME = 16;

  /**
   * Value 17 serves two layout variants. Its case in internalGetViewDataBinding0 accepts either
   * the xlarge tag or the default tag and builds a different class for each, so one local id does
   * not mean one binding class.
   */
  private static final int LAYOUT_ACTIVITYFORMS = 17;

  private static final int LAYOUT_ACTIVITYHOME = 18;

  private static final int LAYOUT_ACTIVITYHOMEEVALUATOR = 19;

  private static final int LAYOUT_ACTIVITYINVITATIONMANAGER = 20;

  private static final int LAYOUT_ACTIVITYLIVESESSIONDETAIL = 21;

  private static final int LAYOUT_ACTIVITYNOROLE = 22;

  private static final int LAYOUT_ACTIVITYREQUESTPASSWORDRESET = 23;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 24;

  private static final int LAYOUT_ACTIVITYSEARCH = 25;

  private static final int LAYOUT_ACTIVITYVIEWFORM = 26;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 27;

  /**
   * Value 28 is the first fragment layout; it is still in the first block, since (28 - 1) / 50 =
   * 0.
   */
  private static final int LAYOUT_FRAGMENTASSESSMENTCANDIDATELIST = 28;

  private static final int LAYOUT_FRAGMENTASSESSMENTDETAIL = 29;

  private static final int LAYOUT_FRAGMENTASSESSMENTLIST = 30;

  private static final int LAYOUT_FRAGMENTASSESSMENTSECTIONLIST = 31;

  private static final int LAYOUT_FRAGMENTBASEANSWER = 32;

  private static final int LAYOUT_FRAGMENTBASEANSWERSECTION = 33;

  private static final int LAYOUT_FRAGMENTBASEFORMINSTANCES = 34;

  private static final int LAYOUT_FRAGMENTBASEPROGRESSDIALOG = 35;

  private static final int LAYOUT_FRAGMENTBASESECTION = 36;

  private static final int LAYOUT_FRAGMENTBASEVIDEOANSWER = 37;

  private static final int LAYOUT_FRAGMENTCANDIDATEOVERVIEW = 38;

  private static final int LAYOUT_FRAGMENTCANDIDATEPROFILE = 39;

  private static final int LAYOUT_FRAGMENTCANDIDATES = 40;

  private static final int LAYOUT_FRAGMENTCANDIDATESLIST = 41;

  private static final int LAYOUT_FRAGMENTCODEANSWER = 42;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 43;

  /**
   * fragment_dashboard_2 gets 44, right after fragment_dashboard at 43. The constant name drops
   * the underscore before the digit, but LAYOUT_FRAGMENTDASHBOARD2 and the resource
   * fragment_dashboard_2 are the same layout.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARD2 = 44;

  private static final int LAYOUT_FRAGMENTDASHBOARDLIVELIST = 45;

  private static final int LAYOUT_FRAGMENTEMPTYSECTION = 46;

  private static final int LAYOUT_FRAGMENTESSAYANSWER = 47;

  private static final int LAYOUT_FRAGMENTESSAYSECTION = 48;

  private static final int LAYOUT_FRAGMENTEVALUATE = 49;

  /**
   * Value 50 is the last id in the first block: (50 - 1) / 50 = 0, so its case has to stay in
   * internalGetViewDataBinding0. If the numbering shifted this layout to 51, its case would have
   * to move to internalGetViewDataBinding1, or getDataBinder would get null back.
   */
  private static final int LAYOUT_FRAGMENTEVALUATION = 50;

  /**
   * Value 51 opens the second block: (51 - 1) / 50 = 1, which routes it to
   * internalGetViewDataBinding1 instead of the first method.
   */
  private static final int LAYOUT_FRAGMENTEVALUATIONCANDIDATELIST = 51;

  private static final int LAYOUT_FRAGMENTEVALUATIONCANDIDATES = 52;

  private static final int LAYOUT_FRAGMENTLIVESECTION = 53;

  private static final int LAYOUT_FRAGMENTLIVESECTIONANSWER = 54;

  private static final int LAYOUT_FRAGMENTLIVESESSIONLIST = 55;

  private static final int LAYOUT_FRAGMENTMCQSECTION = 56;

  private static final int LAYOUT_FRAGMENTMORE = 57;

  private static final int LAYOUT_FRAGMENTPANELLIST = 58;

  private static final int LAYOUT_FRAGMENTSECTIONVERSANT = 59;

  private static final int LAYOUT_FRAGMENTUSERLIST = 60;

  /**
   * Value 61 is the first resource whose own name starts with layout_; it stays in the second
   * block, since (61 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTBASELISTFRAGMENTSTATE = 61;

  private static final int LAYOUT_LAYOUTCALENDERITEM = 62;

  private static final int LAYOUT_LAYOUTCANDIDATEDETAILITEMPLACEHOLDER = 63;

  private static final int LAYOUT_LAYOUTCANDIDATEOVERVIEWEMPTYSTATE = 64;

  private static final int LAYOUT_LAYOUTCARDCOUNT = 65;

  private static final int LAYOUT_LAYOUTCARDCOUNT2 = 66;

  private static final int LAYOUT_LAYOUTCOMPLETEDASSESSMENTCANDIDATE = 67;

  private static final int LAYOUT_LAYOUTCOMPLETEDASSESSMENTCANDIDATESELECTED = 68;

  private static final int LAYOUT_LAYOUTDASHBOARDCALENDAREVENTS = 69;

  private static final int LAYOUT_LAYOUTDASHBOARDCONTAINERSTATITEM = 70;

  private static final int LAYOUT_LAYOUTDASHBOARDRECENTACTIVITIES = 71;

  private static final int LAYOUT_LAYOUTDETAILWITHRECYLERVIEW = 72;

  private static final int LAYOUT_LAYOUTDIALOGCHANGEROLE = 73;

  private static final int LAYOUT_LAYOUTDIALOGREMINDCANDIDATES = 74;

  private static final int LAYOUT_LAYOUTDUPLICATEASSESSMENTDAILOG = 75;

  private static final int LAYOUT_LAYOUTEDITFIELDICONWITHVALIDATOR = 76;

  private static final int LAYOUT_LAYOUTEXTENDDATE = 77;

  private static final int LAYOUT_LAYOUTFIELDTEXTWITHICON = 78;

  private static final int LAYOUT_LAYOUTITEMTENANT = 79;

  private static final int LAYOUT_LAYOUTLINEARPROGRESS = 80;

  /**
   * Value 81 is a layout whose only accepted tag carries the v21 folder qualifier. Its case has no
   * plain layout/ alternative, so a tag from any other folder fails with IllegalArgumentException.
   */
  private static final int LAYOUT_LAYOUTLISTITEMASSESSMENTCANDIDATE = 81;

  private static final int LAYOUT_LAYOUTLISTITEMASSESSMENTS = 82;

  private static final int LAYOUT_LAYOUTLISTITEMBASESEARCH = 83;

  /**
   * Value 84 follows the same v21-only rule as 81.
   */
  private static final int LAYOUT_LAYOUTLISTITEMCANDIDATES = 84;

  private static final int LAYOUT_LAYOUTLISTITEMLOADING = 85;

  private static final int LAYOUT_LAYOUTLISTITEMPANEL = 86;

  private static final int LAYOUT_LAYOUTLISTITEMUSER = 87;

  private static final int LAYOUT_LAYOUTLOGIN = 88;

  private static final int LAYOUT_LAYOUTPROGRESSALERTDIALOG = 89;

  private static final int LAYOUT_LAYOUTREQUESTPASSWORDRESET = 90;

  private static final int LAYOUT_LAYOUTREQUESTPASSWORDRESETRESEND = 91;

  private static final int LAYOUT_LAYOUTREQUESTPASSWORDRESETSUCCESS = 92;

  private static final int LAYOUT_LAYOUTRESETPASSWORD = 93;

  private static final int LAYOUT_LAYOUTRESETPASSWORDSUCCESS = 94;

  private static final int LAYOUT_LAYOUTSECTIONHEADER = 95;

  private static final int LAYOUT_LAYOUTSECTIONVIEWPAGERANSWER = 96;

  private static final int LAYOUT_LAYOUTSINGLESELECTTIMEZONEDIALOG = 97;

  private static final int LAYOUT_LAYOUTSTATEEMPTY = 98;

  /**
   * Value 99, like 17, has two accepted tags, xlarge and default, and each one builds its own
   * binding class.
   */
  private static final int LAYOUT_LAYOUTTENANTCHOOSEDIALOG = 99;

  /**
   * Value 100 is the last id of the second block: (100 - 1) / 50 = 1, so its case belongs in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTTICK = 100;

  /**
   * Value 101 starts the third block: (101 - 1) / 50 = 2. It and 102 are handled by
   * internalGetViewDataBinding2, the only method that receives ids above 100.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 101;

  /**
   * 102 is the highest local id and equals the number of layouts in the table below. A new layout
   * numbered 103 would still land in the third block, since (103 - 1) / 50 = 2, but it needs its
   * own case there. Ids of 151 and above would give 3, and getDataBinder's switch has no case for
   * that.
   */
  private static final int LAYOUT_LAYOUTTOOLBARSEARCH = 102;

  /**
   * Translates a layout resource id from R.layout into the local number above. The capacity of 102
   * equals the number of put calls in the static block. A resource id that was never put here
   * reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(102);

  static {
    // Each put pairs one layout resource with its local number. A layout with two tag variants
    // still appears once, because both variants share one resource id. Putting the same resource
    // id twice would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_account_settings, LAYOUT_ACTIVITYACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_assessment_candidate_classified, LAYOUT_ACTIVITYASSESSMENTCANDIDATECLASSIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_assessment_detail, LAYOUT_ACTIVITYASSESSMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_candidate_answer, LAYOUT_ACTIVITYCANDIDATEANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_candidate_detail, LAYOUT_ACTIVITYCANDIDATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_candidate_education, LAYOUT_ACTIVITYCANDIDATEEDUCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_candidate_experience, LAYOUT_ACTIVITYCANDIDATEEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_candidate_list, LAYOUT_ACTIVITYCANDIDATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_create_candidate, LAYOUT_ACTIVITYCREATECANDIDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_dashboard_live_list, LAYOUT_ACTIVITYDASHBOARDLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_duplicate_assessment, LAYOUT_ACTIVITYDUPLICATEASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_evaluation_candidate_list, LAYOUT_ACTIVITYEVALUATIONCANDIDATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_evaluation_list, LAYOUT_ACTIVITYEVALUATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_evaluator_activity, LAYOUT_ACTIVITYEVALUATORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_evaluator_home, LAYOUT_ACTIVITYEVALUATORHOME);
    // activity_forms has a single entry even though two tags lead to it. The variants are told
    // apart later, by tag, inside the case for 17.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_forms, LAYOUT_ACTIVITYFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_home_evaluator, LAYOUT_ACTIVITYHOMEEVALUATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_invitation_manager, LAYOUT_ACTIVITYINVITATIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_live_session_detail, LAYOUT_ACTIVITYLIVESESSIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_no_role, LAYOUT_ACTIVITYNOROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_request_password_reset, LAYOUT_ACTIVITYREQUESTPASSWORDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_view_form, LAYOUT_ACTIVITYVIEWFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_assessment_candidate_list, LAYOUT_FRAGMENTASSESSMENTCANDIDATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_assessment_detail, LAYOUT_FRAGMENTASSESSMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_assessment_list, LAYOUT_FRAGMENTASSESSMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_assessment_section_list, LAYOUT_FRAGMENTASSESSMENTSECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_base_answer, LAYOUT_FRAGMENTBASEANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_base_answer_section, LAYOUT_FRAGMENTBASEANSWERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_base_form_instances, LAYOUT_FRAGMENTBASEFORMINSTANCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_base_progress_dialog, LAYOUT_FRAGMENTBASEPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_base_section, LAYOUT_FRAGMENTBASESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_base_video_answer, LAYOUT_FRAGMENTBASEVIDEOANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_candidate_overview, LAYOUT_FRAGMENTCANDIDATEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_candidate_profile, LAYOUT_FRAGMENTCANDIDATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_candidates, LAYOUT_FRAGMENTCANDIDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_candidates_list, LAYOUT_FRAGMENTCANDIDATESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_code_answer, LAYOUT_FRAGMENTCODEANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_dashboard_2, LAYOUT_FRAGMENTDASHBOARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_dashboard_live_list, LAYOUT_FRAGMENTDASHBOARDLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_empty_section, LAYOUT_FRAGMENTEMPTYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_essay_answer, LAYOUT_FRAGMENTESSAYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_essay_section, LAYOUT_FRAGMENTESSAYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_evaluate, LAYOUT_FRAGMENTEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_evaluation, LAYOUT_FRAGMENTEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_evaluation_candidate_list, LAYOUT_FRAGMENTEVALUATIONCANDIDATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_evaluation_candidates, LAYOUT_FRAGMENTEVALUATIONCANDIDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_live_section, LAYOUT_FRAGMENTLIVESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_live_section_answer, LAYOUT_FRAGMENTLIVESECTIONANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_live_session_list, LAYOUT_FRAGMENTLIVESESSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_mcq_section, LAYOUT_FRAGMENTMCQSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_panel_list, LAYOUT_FRAGMENTPANELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_section_versant, LAYOUT_FRAGMENTSECTIONVERSANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.fragment_user_list, LAYOUT_FRAGMENTUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_base_list_fragment_state, LAYOUT_LAYOUTBASELISTFRAGMENTSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_calender_item, LAYOUT_LAYOUTCALENDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_candidate_detail_item_place_holder, LAYOUT_LAYOUTCANDIDATEDETAILITEMPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_candidate_overview_empty_state, LAYOUT_LAYOUTCANDIDATEOVERVIEWEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_card_count, LAYOUT_LAYOUTCARDCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_card_count_2, LAYOUT_LAYOUTCARDCOUNT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_completed_assessment_candidate, LAYOUT_LAYOUTCOMPLETEDASSESSMENTCANDIDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_completed_assessment_candidate_selected, LAYOUT_LAYOUTCOMPLETEDASSESSMENTCANDIDATESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_dashboard_calendar_events, LAYOUT_LAYOUTDASHBOARDCALENDAREVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_dashboard_container_statitem, LAYOUT_LAYOUTDASHBOARDCONTAINERSTATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_dashboard_recent_activities, LAYOUT_LAYOUTDASHBOARDRECENTACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_detail_with_recylerview, LAYOUT_LAYOUTDETAILWITHRECYLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_dialog_change_role, LAYOUT_LAYOUTDIALOGCHANGEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_dialog_remind_candidates, LAYOUT_LAYOUTDIALOGREMINDCANDIDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_duplicate_assessment_dailog, LAYOUT_LAYOUTDUPLICATEASSESSMENTDAILOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_edit_field_icon_with_validator, LAYOUT_LAYOUTEDITFIELDICONWITHVALIDATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_extend_date, LAYOUT_LAYOUTEXTENDDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_field_text_with_icon, LAYOUT_LAYOUTFIELDTEXTWITHICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_item_tenant, LAYOUT_LAYOUTITEMTENANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_linear_progress, LAYOUT_LAYOUTLINEARPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_listitem_assessment_candidate, LAYOUT_LAYOUTLISTITEMASSESSMENTCANDIDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_listitem_assessments, LAYOUT_LAYOUTLISTITEMASSESSMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_listitem_base_search, LAYOUT_LAYOUTLISTITEMBASESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_listitem_candidates, LAYOUT_LAYOUTLISTITEMCANDIDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_listitem_loading, LAYOUT_LAYOUTLISTITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_listitem_panel, LAYOUT_LAYOUTLISTITEMPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_listitem_user, LAYOUT_LAYOUTLISTITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_login, LAYOUT_LAYOUTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_progress_alert_dialog, LAYOUT_LAYOUTPROGRESSALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_request_password_reset, LAYOUT_LAYOUTREQUESTPASSWORDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_request_password_reset_resend, LAYOUT_LAYOUTREQUESTPASSWORDRESETRESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_request_password_reset_success, LAYOUT_LAYOUTREQUESTPASSWORDRESETSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_reset_password, LAYOUT_LAYOUTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_reset_password_success, LAYOUT_LAYOUTRESETPASSWORDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_section_header, LAYOUT_LAYOUTSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_section_viewpager_answer, LAYOUT_LAYOUTSECTIONVIEWPAGERANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_single_select_timezone_dialog, LAYOUT_LAYOUTSINGLESELECTTIMEZONEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_state_empty, LAYOUT_LAYOUTSTATEEMPTY);
    // The tenant chooser dialog likewise has one entry here for its two tag variants; the case for
    // 99 separates them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_tenant_choose_dialog, LAYOUT_LAYOUTTENANTCHOOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_tick, LAYOUT_LAYOUTTICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    // Last entry. The table now holds 102 keys, one per local id, so each id from 1 to 102 is
    // reached from exactly one layout resource.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.seltevex.recruit.R.layout.layout_toolbar_search, LAYOUT_LAYOUTTOOLBARSEARCH);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case compares the tag with the one string it
   * expects (two strings for id 17) and constructs the matching binding from component and view. A
   * tag that does not match throws instead of falling back to another layout's class.
   * getDataBinder, the only caller, has already rejected a null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Every id from 1 to 50 has a case below, so with getDataBinder's routing this switch always
    // matches.
    switch(localizedLayoutId) {
      // All cases share one shape: compare, construct, otherwise throw. The braces give each case
      // its own scope, and because every branch ends in return or throw, control never falls
      // through into the next case.
      case  LAYOUT_ACTIVITYACCOUNTSETTINGS: {
        // Calling equals on the string literal, not on tag, means only a String tag with exactly
        // these characters matches. A tag of another type, even one whose toString gives the same
        // text, does not match.
        if ("layout/activity_account_settings_0".equals(tag)) {
          return new ActivityAccountSettingsBindingImpl(component, view);
        }
        // The message names the expected layout and appends the received tag through string
        // concatenation, which calls its toString. The tag is never null here, because
        // getDataBinder throws first.
        throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSESSMENTCANDIDATECLASSIFIED: {
        if ("layout/activity_assessment_candidate_classified_0".equals(tag)) {
          return new ActivityAssessmentCandidateClassifiedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assessment_candidate_classified is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSESSMENTDETAIL: {
        if ("layout/activity_assessment_detail_0".equals(tag)) {
          return new ActivityAssessmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assessment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANDIDATEANSWER: {
        if ("layout/activity_candidate_answer_0".equals(tag)) {
          return new ActivityCandidateAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_candidate_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANDIDATEDETAIL: {
        if ("layout/activity_candidate_detail_0".equals(tag)) {
          return new ActivityCandidateDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_candidate_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANDIDATEEDUCATION: {
        if ("layout/activity_candidate_education_0".equals(tag)) {
          return new ActivityCandidateEducationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_candidate_education is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANDIDATEEXPERIENCE: {
        if ("layout/activity_candidate_experience_0".equals(tag)) {
          return new ActivityCandidateExperienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_candidate_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANDIDATELIST: {
        if ("layout/activity_candidate_list_0".equals(tag)) {
          return new ActivityCandidateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_candidate_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECANDIDATE: {
        if ("layout/activity_create_candidate_0".equals(tag)) {
          return new ActivityCreateCandidateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_candidate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDASHBOARDLIVELIST: {
        if ("layout/activity_dashboard_live_list_0".equals(tag)) {
          return new ActivityDashboardLiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard_live_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUPLICATEASSESSMENT: {
        if ("layout/activity_duplicate_assessment_0".equals(tag)) {
          return new ActivityDuplicateAssessmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_duplicate_assessment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVALUATIONCANDIDATELIST: {
        if ("layout/activity_evaluation_candidate_list_0".equals(tag)) {
          return new ActivityEvaluationCandidateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluation_candidate_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVALUATIONLIST: {
        if ("layout/activity_evaluation_list_0".equals(tag)) {
          return new ActivityEvaluationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVALUATORACTIVITY: {
        if ("layout/activity_evaluator_activity_0".equals(tag)) {
          return new ActivityEvaluatorActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluator_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVALUATORHOME: {
        if ("layout/activity_evaluator_home_0".equals(tag)) {
          return new ActivityEvaluatorHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluator_home is invalid. Received: " + tag);
      }
      // Two tag strings lead to id 17, and each builds its own class, so a view from either
      // resource folder gets the binding for that folder. The order of the two tests does not
      // change the result, since a tag can equal at most one of them.
      case  LAYOUT_ACTIVITYFORMS: {
        if ("layout-xlarge/activity_forms_0".equals(tag)) {
          return new ActivityFormsBindingXlargeImpl(component, view);
        }
        // Default-folder variant of the same layout, reached only when the tag was not the xlarge
        // string.
        if ("layout/activity_forms_0".equals(tag)) {
          return new ActivityFormsBindingImpl(component, view);
        }
        // Neither variant matched, for example when a tag from another layout is passed together
        // with this layout's id.
        throw new IllegalArgumentException("The tag for activity_forms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEEVALUATOR: {
        if ("layout/activity_home_evaluator_0".equals(tag)) {
          return new ActivityHomeEvaluatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_evaluator is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITATIONMANAGER: {
        if ("layout/activity_invitation_manager_0".equals(tag)) {
          return new ActivityInvitationManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESESSIONDETAIL: {
        if ("layout/activity_live_session_detail_0".equals(tag)) {
          return new ActivityLiveSessionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_session_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOROLE: {
        if ("layout/activity_no_role_0".equals(tag)) {
          return new ActivityNoRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_role is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREQUESTPASSWORDRESET: {
        if ("layout/activity_request_password_reset_0".equals(tag)) {
          return new ActivityRequestPasswordResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_request_password_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWFORM: {
        if ("layout/activity_view_form_0".equals(tag)) {
          return new ActivityViewFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_form is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSESSMENTCANDIDATELIST: {
        if ("layout/fragment_assessment_candidate_list_0".equals(tag)) {
          return new FragmentAssessmentCandidateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assessment_candidate_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSESSMENTDETAIL: {
        if ("layout/fragment_assessment_detail_0".equals(tag)) {
          return new FragmentAssessmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assessment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSESSMENTLIST: {
        if ("layout/fragment_assessment_list_0".equals(tag)) {
          return new FragmentAssessmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assessment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASSESSMENTSECTIONLIST: {
        if ("layout/fragment_assessment_section_list_0".equals(tag)) {
          return new FragmentAssessmentSectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_assessment_section_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEANSWER: {
        if ("layout/fragment_base_answer_0".equals(tag)) {
          return new FragmentBaseAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEANSWERSECTION: {
        if ("layout/fragment_base_answer_section_0".equals(tag)) {
          return new FragmentBaseAnswerSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_answer_section is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEFORMINSTANCES: {
        if ("layout/fragment_base_form_instances_0".equals(tag)) {
          return new FragmentBaseFormInstancesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_form_instances is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEPROGRESSDIALOG: {
        if ("layout/fragment_base_progress_dialog_0".equals(tag)) {
          return new FragmentBaseProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASESECTION: {
        if ("layout/fragment_base_section_0".equals(tag)) {
          return new FragmentBaseSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_section is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEVIDEOANSWER: {
        if ("layout/fragment_base_video_answer_0".equals(tag)) {
          return new FragmentBaseVideoAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_video_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANDIDATEOVERVIEW: {
        if ("layout/fragment_candidate_overview_0".equals(tag)) {
          return new FragmentCandidateOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_candidate_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANDIDATEPROFILE: {
        if ("layout/fragment_candidate_profile_0".equals(tag)) {
          return new FragmentCandidateProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_candidate_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANDIDATES: {
        if ("layout/fragment_candidates_0".equals(tag)) {
          return new FragmentCandidatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_candidates is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANDIDATESLIST: {
        if ("layout/fragment_candidates_list_0".equals(tag)) {
          return new FragmentCandidatesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_candidates_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCODEANSWER: {
        if ("layout/fragment_code_answer_0".equals(tag)) {
          return new FragmentCodeAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_code_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      // The expected tag keeps the resource name as written, layout/fragment_dashboard_2_0, not
      // the underscore-free form used in the class and constant names.
      case  LAYOUT_FRAGMENTDASHBOARD2: {
        if ("layout/fragment_dashboard_2_0".equals(tag)) {
          return new FragmentDashboard2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDLIVELIST: {
        if ("layout/fragment_dashboard_live_list_0".equals(tag)) {
          return new FragmentDashboardLiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_live_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMPTYSECTION: {
        if ("layout/fragment_empty_section_0".equals(tag)) {
          return new FragmentEmptySectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty_section is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTESSAYANSWER: {
        if ("layout/fragment_essay_answer_0".equals(tag)) {
          return new FragmentEssayAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_essay_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTESSAYSECTION: {
        if ("layout/fragment_essay_section_0".equals(tag)) {
          return new FragmentEssaySectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_essay_section is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVALUATE: {
        if ("layout/fragment_evaluate_0".equals(tag)) {
          return new FragmentEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_evaluate is invalid. Received: " + tag);
      }
      // Id 50 closes the first block. Any case added to this method must carry an id from 1 to 50,
      // or getDataBinder will never route to it.
      case  LAYOUT_FRAGMENTEVALUATION: {
        if ("layout/fragment_evaluation_0".equals(tag)) {
          return new FragmentEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_evaluation is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, which sends only ids 1 to 50 here, and each of those has
    // a case. A call with any other id gets no binding.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 100 in the same way as internalGetViewDataBinding0: one
   * case per id, exact tag comparison, IllegalArgumentException on a mismatch. The split into
   * three methods affects only routing, and each method's cases must stay inside its own block of
   * 50 numbers.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Each id from 51 through 100 has a case here, so routed calls never reach the final return.
    switch(localizedLayoutId) {
      // First case of the block, id 51; (51 - 1) / 50 = 1 is what sends it here.
      case  LAYOUT_FRAGMENTEVALUATIONCANDIDATELIST: {
        if ("layout/fragment_evaluation_candidate_list_0".equals(tag)) {
          return new FragmentEvaluationCandidateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_evaluation_candidate_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVALUATIONCANDIDATES: {
        if ("layout/fragment_evaluation_candidates_0".equals(tag)) {
          return new FragmentEvaluationCandidatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_evaluation_candidates is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESECTION: {
        if ("layout/fragment_live_section_0".equals(tag)) {
          return new FragmentLiveSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_section is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESECTIONANSWER: {
        if ("layout/fragment_live_section_answer_0".equals(tag)) {
          return new FragmentLiveSectionAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_section_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESESSIONLIST: {
        if ("layout/fragment_live_session_list_0".equals(tag)) {
          return new FragmentLiveSessionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_session_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMCQSECTION: {
        if ("layout/fragment_mcq_section_0".equals(tag)) {
          return new FragmentMcqSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mcq_section is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPANELLIST: {
        if ("layout/fragment_panel_list_0".equals(tag)) {
          return new FragmentPanelListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_panel_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECTIONVERSANT: {
        if ("layout/fragment_section_versant_0".equals(tag)) {
          return new FragmentSectionVersantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_section_versant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERLIST: {
        if ("layout/fragment_user_list_0".equals(tag)) {
          return new FragmentUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_list is invalid. Received: " + tag);
      }
      // From here on the resource names themselves begin with layout_, so the expected tags read
      // layout/layout_..., which is the folder name followed by the resource name.
      case  LAYOUT_LAYOUTBASELISTFRAGMENTSTATE: {
        if ("layout/layout_base_list_fragment_state_0".equals(tag)) {
          return new LayoutBaseListFragmentStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_list_fragment_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCALENDERITEM: {
        if ("layout/layout_calender_item_0".equals(tag)) {
          return new LayoutCalenderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_calender_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCANDIDATEDETAILITEMPLACEHOLDER: {
        if ("layout/layout_candidate_detail_item_place_holder_0".equals(tag)) {
          return new LayoutCandidateDetailItemPlaceHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_candidate_detail_item_place_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCANDIDATEOVERVIEWEMPTYSTATE: {
        if ("layout/layout_candidate_overview_empty_state_0".equals(tag)) {
          return new LayoutCandidateOverviewEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_candidate_overview_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDCOUNT: {
        if ("layout/layout_card_count_0".equals(tag)) {
          return new LayoutCardCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_count is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDCOUNT2: {
        if ("layout/layout_card_count_2_0".equals(tag)) {
          return new LayoutCardCount2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_count_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMPLETEDASSESSMENTCANDIDATE: {
        if ("layout/layout_completed_assessment_candidate_0".equals(tag)) {
          return new LayoutCompletedAssessmentCandidateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_completed_assessment_candidate is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMPLETEDASSESSMENTCANDIDATESELECTED: {
        if ("layout/layout_completed_assessment_candidate_selected_0".equals(tag)) {
          return new LayoutCompletedAssessmentCandidateSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_completed_assessment_candidate_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDCALENDAREVENTS: {
        if ("layout/layout_dashboard_calendar_events_0".equals(tag)) {
          return new LayoutDashboardCalendarEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_calendar_events is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDCONTAINERSTATITEM: {
        if ("layout/layout_dashboard_container_statitem_0".equals(tag)) {
          return new LayoutDashboardContainerStatitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_container_statitem is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDASHBOARDRECENTACTIVITIES: {
        if ("layout/layout_dashboard_recent_activities_0".equals(tag)) {
          return new LayoutDashboardRecentActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_recent_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDETAILWITHRECYLERVIEW: {
        if ("layout/layout_detail_with_recylerview_0".equals(tag)) {
          return new LayoutDetailWithRecylerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_with_recylerview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGCHANGEROLE: {
        if ("layout/layout_dialog_change_role_0".equals(tag)) {
          return new LayoutDialogChangeRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_change_role is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGREMINDCANDIDATES: {
        if ("layout/layout_dialog_remind_candidates_0".equals(tag)) {
          return new LayoutDialogRemindCandidatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_remind_candidates is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDUPLICATEASSESSMENTDAILOG: {
        if ("layout/layout_duplicate_assessment_dailog_0".equals(tag)) {
          return new LayoutDuplicateAssessmentDailogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_duplicate_assessment_dailog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITFIELDICONWITHVALIDATOR: {
        if ("layout/layout_edit_field_icon_with_validator_0".equals(tag)) {
          return new LayoutEditFieldIconWithValidatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_field_icon_with_validator is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXTENDDATE: {
        if ("layout/layout_extend_date_0".equals(tag)) {
          return new LayoutExtendDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_extend_date is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFIELDTEXTWITHICON: {
        if ("layout/layout_field_text_with_icon_0".equals(tag)) {
          return new LayoutFieldTextWithIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_field_text_with_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMTENANT: {
        if ("layout/layout_item_tenant_0".equals(tag)) {
          return new LayoutItemTenantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_tenant is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLINEARPROGRESS: {
        if ("layout/layout_linear_progress_0".equals(tag)) {
          return new LayoutLinearProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_linear_progress is invalid. Received: " + tag);
      }
      // This layout accepts only the tag with the v21 folder qualifier. Unlike ids 17 and 99 it
      // has no plain layout/ alternative, so a tag from the default folder reaches the throw
      // below.
      case  LAYOUT_LAYOUTLISTITEMASSESSMENTCANDIDATE: {
        if ("layout-v21/layout_listitem_assessment_candidate_0".equals(tag)) {
          return new LayoutListitemAssessmentCandidateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_listitem_assessment_candidate is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTITEMASSESSMENTS: {
        if ("layout/layout_listitem_assessments_0".equals(tag)) {
          return new LayoutListitemAssessmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_listitem_assessments is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTITEMBASESEARCH: {
        if ("layout/layout_listitem_base_search_0".equals(tag)) {
          return new LayoutListitemBaseSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_listitem_base_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTITEMCANDIDATES: {
        // As for id 81, only the v21 tag is accepted for this layout.
        if ("layout-v21/layout_listitem_candidates_0".equals(tag)) {
          return new LayoutListitemCandidatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_listitem_candidates is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTITEMLOADING: {
        if ("layout/layout_listitem_loading_0".equals(tag)) {
          return new LayoutListitemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_listitem_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTITEMPANEL: {
        if ("layout/layout_listitem_panel_0".equals(tag)) {
          return new LayoutListitemPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_listitem_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTITEMUSER: {
        if ("layout/layout_listitem_user_0".equals(tag)) {
          return new LayoutListitemUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_listitem_user is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGIN: {
        if ("layout/layout_login_0".equals(tag)) {
          return new LayoutLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROGRESSALERTDIALOG: {
        if ("layout/layout_progress_alert_dialog_0".equals(tag)) {
          return new LayoutProgressAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress_alert_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREQUESTPASSWORDRESET: {
        if ("layout/layout_request_password_reset_0".equals(tag)) {
          return new LayoutRequestPasswordResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_request_password_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREQUESTPASSWORDRESETRESEND: {
        if ("layout/layout_request_password_reset_resend_0".equals(tag)) {
          return new LayoutRequestPasswordResetResendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_request_password_reset_resend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREQUESTPASSWORDRESETSUCCESS: {
        if ("layout/layout_request_password_reset_success_0".equals(tag)) {
          return new LayoutRequestPasswordResetSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_request_password_reset_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESETPASSWORD: {
        if ("layout/layout_reset_password_0".equals(tag)) {
          return new LayoutResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESETPASSWORDSUCCESS: {
        if ("layout/layout_reset_password_success_0".equals(tag)) {
          return new LayoutResetPasswordSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reset_password_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSECTIONHEADER: {
        if ("layout/layout_section_header_0".equals(tag)) {
          return new LayoutSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSECTIONVIEWPAGERANSWER: {
        if ("layout/layout_section_viewpager_answer_0".equals(tag)) {
          return new LayoutSectionViewpagerAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_section_viewpager_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSINGLESELECTTIMEZONEDIALOG: {
        if ("layout/layout_single_select_timezone_dialog_0".equals(tag)) {
          return new LayoutSingleSelectTimezoneDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_select_timezone_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATEEMPTY: {
        if ("layout/layout_state_empty_0".equals(tag)) {
          return new LayoutStateEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_state_empty is invalid. Received: " + tag);
      }
      // Second layout with two variants (id 99). The xlarge tag builds one class and the default
      // tag another, each matched exactly; a tag can equal at most one of them, so the test order
      // does not decide the result.
      case  LAYOUT_LAYOUTTENANTCHOOSEDIALOG: {
        if ("layout-xlarge/layout_tenant_choose_dialog_0".equals(tag)) {
          return new LayoutTenantChooseDialogBindingXlargeImpl(component, view);
        }
        // Default-folder variant, checked once the xlarge string did not match.
        if ("layout/layout_tenant_choose_dialog_0".equals(tag)) {
          return new LayoutTenantChooseDialogBindingImpl(component, view);
        }
        // Reached when the tag matches neither variant of the dialog layout.
        throw new IllegalArgumentException("The tag for layout_tenant_choose_dialog is invalid. Received: " + tag);
      }
      // Id 100 is the last value whose block index is 1: (100 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTTICK: {
        if ("layout/layout_tick_0".equals(tag)) {
          return new LayoutTickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tick is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, since every id from 51 to 100 has a case above.
    return null;
  }

  /**
   * Handles the third block, which holds only ids 101 and 102. getDataBinder would also route any
   * id up to 150 here, so a layout numbered 103 needs its case added to this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 101: (101 - 1) / 50 = 2 routes it to this method.
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      // Id 102, the highest local id in use.
      case  LAYOUT_LAYOUTTOOLBARSEARCH: {
        if ("layout/layout_toolbar_search_0".equals(tag)) {
          return new LayoutToolbarSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_search is invalid. Received: " + tag);
      }
    }
    // An id routed here other than 101 or 102 ends with null rather than an exception.
    return null;
  }

  /**
   * Returns the other mappers whose layouts can also be looked up. Here there is one, from the
   * library's base adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper and a new list are created on every call, so a caller may change the returned
    // list without affecting later calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for a single root view. It maps layoutId to a local id and returns null
   * for layouts this mapper does not know. It then requires a non-null tag, picks the block method
   * by (id - 1) / 50, and lets that method check the tag and construct the class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put in INTERNAL_LAYOUT_ID_LOOKUP yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids start at 1, so this test separates known layouts (1 to 102) from unknown ones.
    // Unknown ones go straight to return null, and the view's tag is never read.
    if(localizedLayoutId > 0) {
      // Read once and passed down, so the block method compares against this same value.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag fails here with a RuntimeException before any tag comparison.
        // This is why the block methods never see a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts ids into blocks of 50: id 1 gives 0, id 50 gives 49 / 50 = 0, id 51
      // gives 50 / 50 = 1, id 100 gives 1, and id 101 gives 100 / 50 = 2. With ids capped at 102,
      // the result is always 0, 1 or 2, and each value has a case.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers local ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers local ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers local ids 101 and 102.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids; the caller gets null rather than an exception.
    return null;
  }

  /**
   * Turns a view tag string back into its layout resource id, the value getDataBinder expects as
   * layoutId. Both variant tags of activity_forms map to the same resource id, as do both tags of
   * layout_tenant_choose_dialog. 0 means not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, such as a string that differs from a registered
    // one only in its folder qualifier.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Null becomes 0; otherwise the Integer is unboxed. Unboxing happens only after the null
    // check, so an unknown tag cannot cause a NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for bindings that span several root views. It returns null for a null or empty array,
   * reads the tag from views[0] only, and throws if that tag is null for a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that reading views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes, control falls through to return
      // null for every layout id.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    // The single exit for every path that does not throw.
    return null;
  }

  /**
   * Names the bindable property for a numeric id using InnerBrLookup. Ids outside 0 to 29 give
   * null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Static table from property id to property name, with ids 0 to 29 and no gaps. The names are in
   * character-code order, which is why _all comes first and viewModel comes before viewmodel.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 30 equals the number of entries put below, ids 0 through 29.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Id 0 carries the name _all rather than the name of a single property.
      sKeys.put(0, "_all");
      sKeys.put(1, "addItemText");
      sKeys.put(2, "baseListState");
      sKeys.put(3, "count");
      sKeys.put(4, "eduState");
      sKeys.put(5, "expState");
      sKeys.put(6, "failure");
      sKeys.put(7, "fileState");
      sKeys.put(8, "formState");
      sKeys.put(9, "hint");
      sKeys.put(10, "icon");
      sKeys.put(11, "isAddPermissionAvailable");
      sKeys.put(12, "isEmptyList");
      sKeys.put(13, "isEvaluator");
      sKeys.put(14, "listener");
      sKeys.put(15, "loading");
      sKeys.put(16, "menu");
      sKeys.put(17, "message");
      sKeys.put(18, "noItemText");
      sKeys.put(19, "noItemTextAdd");
      sKeys.put(20, "progressState");
      sKeys.put(21, "simage");
      sKeys.put(22, "state");
      sKeys.put(23, "stitle");
      sKeys.put(24, "success");
      sKeys.put(25, "tenant");
      sKeys.put(26, "title");
      sKeys.put(27, "use_case");
      // viewModel and viewmodel differ only in case and are separate entries, ids 28 and 29. A
      // lookup by id never confuses them, but any code that compares the returned names must
      // respect case.
      sKeys.put(28, "viewModel");
      sKeys.put(29, "viewmodel");
    }

    /**
     * Private constructor: the class only holds its static table and cannot be instantiated from
     * outside.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps every accepted tag string to its layout resource id, the reverse of the tag checks in the
   * block methods. It holds 104 entries for 102 layouts, because two layouts accept two tags each.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 104 equals the number of put calls below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(104);

    static {
      // Keys must match, character for character, the strings the block methods compare against,
      // so a tag accepted there also resolves here.
      sKeys.put("layout/activity_account_settings_0", com.seltevex.recruit.R.layout.activity_account_settings);
      sKeys.put("layout/activity_assessment_candidate_classified_0", com.seltevex.recruit.R.layout.activity_assessment_candidate_classified);
      sKeys.put("layout/activity_assessment_detail_0", com.seltevex.recruit.R.layout.activity_assessment_detail);
      sKeys.put("layout/activity_candidate_answer_0", com.seltevex.recruit.R.layout.activity_candidate_answer);
      sKeys.put("layout/activity_candidate_detail_0", com.seltevex.recruit.R.layout.activity_candidate_detail);
      sKeys.put("layout/activity_candidate_education_0", com.seltevex.recruit.R.layout.activity_candidate_education);
      sKeys.put("layout/activity_candidate_experience_0", com.seltevex.recruit.R.layout.activity_candidate_experience);
      sKeys.put("layout/activity_candidate_list_0", com.seltevex.recruit.R.layout.activity_candidate_list);
      sKeys.put("layout/activity_change_password_0", com.seltevex.recruit.R.layout.activity_change_password);
      sKeys.put("layout/activity_create_candidate_0", com.seltevex.recruit.R.layout.activity_create_candidate);
      sKeys.put("layout/activity_dashboard_live_list_0", com.seltevex.recruit.R.layout.activity_dashboard_live_list);
      sKeys.put("layout/activity_duplicate_assessment_0", com.seltevex.recruit.R.layout.activity_duplicate_assessment);
      sKeys.put("layout/activity_evaluation_candidate_list_0", com.seltevex.recruit.R.layout.activity_evaluation_candidate_list);
      sKeys.put("layout/activity_evaluation_list_0", com.seltevex.recruit.R.layout.activity_evaluation_list);
      sKeys.put("layout/activity_evaluator_activity_0", com.seltevex.recruit.R.layout.activity_evaluator_activity);
      sKeys.put("layout/activity_evaluator_home_0", com.seltevex.recruit.R.layout.activity_evaluator_home);
      // Two keys for one resource id: the xlarge and default tags of activity_forms both resolve
      // to R.layout.activity_forms. getDataBinder later uses the tag again to choose between the
      // two classes.
      sKeys.put("layout-xlarge/activity_forms_0", com.seltevex.recruit.R.layout.activity_forms);
      sKeys.put("layout/activity_forms_0", com.seltevex.recruit.R.layout.activity_forms);
      sKeys.put("layout/activity_home_0", com.seltevex.recruit.R.layout.activity_home);
      sKeys.put("layout/activity_home_evaluator_0", com.seltevex.recruit.R.layout.activity_home_evaluator);
      sKeys.put("layout/activity_invitation_manager_0", com.seltevex.recruit.R.layout.activity_invitation_manager);
      sKeys.put("layout/activity_live_session_detail_0", com.seltevex.recruit.R.layout.activity_live_session_detail);
      sKeys.put("layout/activity_no_role_0", com.seltevex.recruit.R.layout.activity_no_role);
      sKeys.put("layout/activity_request_password_reset_0", com.seltevex.recruit.R.layout.activity_request_password_reset);
      sKeys.put("layout/activity_reset_password_0", com.seltevex.recruit.R.layout.activity_reset_password);
      sKeys.put("layout/activity_search_0", com.seltevex.recruit.R.layout.activity_search);
      sKeys.put("layout/activity_view_form_0", com.seltevex.recruit.R.layout.activity_view_form);
      sKeys.put("layout/activity_web_view_0", com.seltevex.recruit.R.layout.activity_web_view);
      sKeys.put("layout/fragment_assessment_candidate_list_0", com.seltevex.recruit.R.layout.fragment_assessment_candidate_list);
      sKeys.put("layout/fragment_assessment_detail_0", com.seltevex.recruit.R.layout.fragment_assessment_detail);
      sKeys.put("layout/fragment_assessment_list_0", com.seltevex.recruit.R.layout.fragment_assessment_list);
      sKeys.put("layout/fragment_assessment_section_list_0", com.seltevex.recruit.R.layout.fragment_assessment_section_list);
      sKeys.put("layout/fragment_base_answer_0", com.seltevex.recruit.R.layout.fragment_base_answer);
      sKeys.put("layout/fragment_base_answer_section_0", com.seltevex.recruit.R.layout.fragment_base_answer_section);
      sKeys.put("layout/fragment_base_form_instances_0", com.seltevex.recruit.R.layout.fragment_base_form_instances);
      sKeys.put("layout/fragment_base_progress_dialog_0", com.seltevex.recruit.R.layout.fragment_base_progress_dialog);
      sKeys.put("layout/fragment_base_section_0", com.seltevex.recruit.R.layout.fragment_base_section);
      sKeys.put("layout/fragment_base_video_answer_0", com.seltevex.recruit.R.layout.fragment_base_video_answer);
      sKeys.put("layout/fragment_candidate_overview_0", com.seltevex.recruit.R.layout.fragment_candidate_overview);
      sKeys.put("layout/fragment_candidate_profile_0", com.seltevex.recruit.R.layout.fragment_candidate_profile);
      sKeys.put("layout/fragment_candidates_0", com.seltevex.recruit.R.layout.fragment_candidates);
      sKeys.put("layout/fragment_candidates_list_0", com.seltevex.recruit.R.layout.fragment_candidates_list);
      sKeys.put("layout/fragment_code_answer_0", com.seltevex.recruit.R.layout.fragment_code_answer);
      sKeys.put("layout/fragment_dashboard_0", com.seltevex.recruit.R.layout.fragment_dashboard);
      // The key keeps the underscore before 2 that the constant name drops.
      sKeys.put("layout/fragment_dashboard_2_0", com.seltevex.recruit.R.layout.fragment_dashboard_2);
      sKeys.put("layout/fragment_dashboard_live_list_0", com.seltevex.recruit.R.layout.fragment_dashboard_live_list);
      sKeys.put("layout/fragment_empty_section_0", com.seltevex.recruit.R.layout.fragment_empty_section);
      sKeys.put("layout/fragment_essay_answer_0", com.seltevex.recruit.R.layout.fragment_essay_answer);
      sKeys.put("layout/fragment_essay_section_0", com.seltevex.recruit.R.layout.fragment_essay_section);
      sKeys.put("layout/fragment_evaluate_0", com.seltevex.recruit.R.layout.fragment_evaluate);
      sKeys.put("layout/fragment_evaluation_0", com.seltevex.recruit.R.layout.fragment_evaluation);
      sKeys.put("layout/fragment_evaluation_candidate_list_0", com.seltevex.recruit.R.layout.fragment_evaluation_candidate_list);
      sKeys.put("layout/fragment_evaluation_candidates_0", com.seltevex.recruit.R.layout.fragment_evaluation_candidates);
      sKeys.put("layout/fragment_live_section_0", com.seltevex.recruit.R.layout.fragment_live_section);
      sKeys.put("layout/fragment_live_section_answer_0", com.seltevex.recruit.R.layout.fragment_live_section_answer);
      sKeys.put("layout/fragment_live_session_list_0", com.seltevex.recruit.R.layout.fragment_live_session_list);
      sKeys.put("layout/fragment_mcq_section_0", com.seltevex.recruit.R.layout.fragment_mcq_section);
      sKeys.put("layout/fragment_more_0", com.seltevex.recruit.R.layout.fragment_more);
      sKeys.put("layout/fragment_panel_list_0", com.seltevex.recruit.R.layout.fragment_panel_list);
      sKeys.put("layout/fragment_section_versant_0", com.seltevex.recruit.R.layout.fragment_section_versant);
      sKeys.put("layout/fragment_user_list_0", com.seltevex.recruit.R.layout.fragment_user_list);
      sKeys.put("layout/layout_base_list_fragment_state_0", com.seltevex.recruit.R.layout.layout_base_list_fragment_state);
      sKeys.put("layout/layout_calender_item_0", com.seltevex.recruit.R.layout.layout_calender_item);
      sKeys.put("layout/layout_candidate_detail_item_place_holder_0", com.seltevex.recruit.R.layout.layout_candidate_detail_item_place_holder);
      sKeys.put("layout/layout_candidate_overview_empty_state_0", com.seltevex.recruit.R.layout.layout_candidate_overview_empty_state);
      sKeys.put("layout/layout_card_count_0", com.seltevex.recruit.R.layout.layout_card_count);
      sKeys.put("layout/layout_card_count_2_0", com.seltevex.recruit.R.layout.layout_card_count_2);
      sKeys.put("layout/layout_completed_assessment_candidate_0", com.seltevex.recruit.R.layout.layout_completed_assessment_candidate);
      sKeys.put("layout/layout_completed_assessment_candidate_selected_0", com.seltevex.recruit.R.layout.layout_completed_assessment_candidate_selected);
      sKeys.put("layout/layout_dashboard_calendar_events_0", com.seltevex.recruit.R.layout.layout_dashboard_calendar_events);
      sKeys.put("layout/layout_dashboard_container_statitem_0", com.seltevex.recruit.R.layout.layout_dashboard_container_statitem);
      sKeys.put("layout/layout_dashboard_recent_activities_0", com.seltevex.recruit.R.layout.layout_dashboard_recent_activities);
      sKeys.put("layout/layout_detail_with_recylerview_0", com.seltevex.recruit.R.layout.layout_detail_with_recylerview);
      sKeys.put("layout/layout_dialog_change_role_0", com.seltevex.recruit.R.layout.layout_dialog_change_role);
      sKeys.put("layout/layout_dialog_remind_candidates_0", com.seltevex.recruit.R.layout.layout_dialog_remind_candidates);
      sKeys.put("layout/layout_duplicate_assessment_dailog_0", com.seltevex.recruit.R.layout.layout_duplicate_assessment_dailog);
      sKeys.put("layout/layout_edit_field_icon_with_validator_0", com.seltevex.recruit.R.layout.layout_edit_field_icon_with_validator);
      sKeys.put("layout/layout_extend_date_0", com.seltevex.recruit.R.layout.layout_extend_date);
      sKeys.put("layout/layout_field_text_with_icon_0", com.seltevex.recruit.R.layout.layout_field_text_with_icon);
      sKeys.put("layout/layout_item_tenant_0", com.seltevex.recruit.R.layout.layout_item_tenant);
      sKeys.put("layout/layout_linear_progress_0", com.seltevex.recruit.R.layout.layout_linear_progress);
      // Only the v21 tag is registered for this layout, so a tag with the plain layout/ prefix
      // gives 0 from getLayoutId.
      sKeys.put("layout-v21/layout_listitem_assessment_candidate_0", com.seltevex.recruit.R.layout.layout_listitem_assessment_candidate);
      sKeys.put("layout/layout_listitem_assessments_0", com.seltevex.recruit.R.layout.layout_listitem_assessments);
      sKeys.put("layout/layout_listitem_base_search_0", com.seltevex.recruit.R.layout.layout_listitem_base_search);
      // Also v21-only, matching the single accepted tag in the case for id 84.
      sKeys.put("layout-v21/layout_listitem_candidates_0", com.seltevex.recruit.R.layout.layout_listitem_candidates);
      sKeys.put("layout/layout_listitem_loading_0", com.seltevex.recruit.R.layout.layout_listitem_loading);
      sKeys.put("layout/layout_listitem_panel_0", com.seltevex.recruit.R.layout.layout_listitem_panel);
      sKeys.put("layout/layout_listitem_user_0", com.seltevex.recruit.R.layout.layout_listitem_user);
      sKeys.put("layout/layout_login_0", com.seltevex.recruit.R.layout.layout_login);
      sKeys.put("layout/layout_progress_alert_dialog_0", com.seltevex.recruit.R.layout.layout_progress_alert_dialog);
      sKeys.put("layout/layout_request_password_reset_0", com.seltevex.recruit.R.layout.layout_request_password_reset);
      sKeys.put("layout/layout_request_password_reset_resend_0", com.seltevex.recruit.R.layout.layout_request_password_reset_resend);
      sKeys.put("layout/layout_request_password_reset_success_0", com.seltevex.recruit.R.layout.layout_request_password_reset_success);
      sKeys.put("layout/layout_reset_password_0", com.seltevex.recruit.R.layout.layout_reset_password);
      sKeys.put("layout/layout_reset_password_success_0", com.seltevex.recruit.R.layout.layout_reset_password_success);
      sKeys.put("layout/layout_section_header_0", com.seltevex.recruit.R.layout.layout_section_header);
      sKeys.put("layout/layout_section_viewpager_answer_0", com.seltevex.recruit.R.layout.layout_section_viewpager_answer);
      sKeys.put("layout/layout_single_select_timezone_dialog_0", com.seltevex.recruit.R.layout.layout_single_select_timezone_dialog);
      sKeys.put("layout/layout_state_empty_0", com.seltevex.recruit.R.layout.layout_state_empty);
      // Second layout with two keys, the tenant chooser dialog: its xlarge and default tags share
      // one resource id.
      sKeys.put("layout-xlarge/layout_tenant_choose_dialog_0", com.seltevex.recruit.R.layout.layout_tenant_choose_dialog);
      sKeys.put("layout/layout_tenant_choose_dialog_0", com.seltevex.recruit.R.layout.layout_tenant_choose_dialog);
      sKeys.put("layout/layout_tick_0", com.seltevex.recruit.R.layout.layout_tick);
      sKeys.put("layout/layout_toolbar_0", com.seltevex.recruit.R.layout.layout_toolbar);
      // Last entry. With the two extra variant keys, the map now holds 104 keys.
      sKeys.put("layout/layout_toolbar_search_0", com.seltevex.recruit.R.layout.layout_toolbar_search);
    }

    /**
     * Private constructor; the class exists only to hold its static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
