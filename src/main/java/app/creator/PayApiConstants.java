/*
 * Builds, once at class load, an API context and a fixed set of feature descriptors, each a
 * StatusInfo made from a lowercase name string and a long version. Every field is public static
 * final and is assigned exactly once in the static block, so callers can only read them. The class
 * is abstract and has no instance members, so it is used only through these constants. Each
 * feature's name string is the constant's own name in lower case, which is the pattern to follow
 * when adding one.
 */
package app.creator;

import app.analytics.ApiContext;
import app.api.ApiErrorMapper;
import app.client.ApiPolicy;
import app.feature.StatusInfo;

// The Pay API definition and the features it supports, each with its version.
public abstract class PayApiConstants {

  /**
   * The only field here that is not a StatusInfo; the static block assigns it before any feature.
   */
  public static final ApiContext API;
  /**
   * The base feature, at version 10, the highest version in this class.
   */
  public static final StatusInfo PAY;
  public static final StatusInfo PAY_ATTESTATION_SIGNAL;
  public static final StatusInfo PAY_PAY_CAPABILITIES;
  public static final StatusInfo PAY_FEATURE_CHECK;
  public static final StatusInfo PAY_GET_CARD_CENTRIC_BUNDLE;
  public static final StatusInfo PAY_GET_PASSES;
  /**
   * Registered at version 3 rather than 1.
   */
  public static final StatusInfo PAY_GET_PAY_API_AVAILABILITY_STATUS;
  public static final StatusInfo PAY_GET_SE_PREPAID_CARD;
  public static final StatusInfo PAY_DEBIT_SE_PREPAID_CARD;
  public static final StatusInfo PAY_GET_SPECIFIC_BULLETIN;
  public static final StatusInfo PAY_GET_TRANSIT_CARDS;
  public static final StatusInfo PAY_GET_WALLET_STATUS;
  public static final StatusInfo PAY_GLOBAL_ACTIONS;
  public static final StatusInfo PAY_GP3_SUPPORT;
  /**
   * Registered at version 3, while the neighbouring bulletins feature sits at 2.
   */
  public static final StatusInfo PAY_HOMESCREEN_SORTING;
  public static final StatusInfo PAY_HOMESCREEN_BULLETINS;
  /**
   * Registered at version 2.
   */
  public static final StatusInfo PAY_ONBOARDING;
  public static final StatusInfo PAY_MARK_TOS_ACCEPTED_FOR_PARTNER;
  public static final StatusInfo PAY_MOVE_CARD_ON_OTHER_DEVICE;
  /**
   * A separate entry from PAY_PASSES_NOTIFICATIONS below, with its own name and version 1, where
   * that one is at 2.
   */
  public static final StatusInfo PAY_PASSES_FIELD_UPDATE_NOTIFICATIONS;
  public static final StatusInfo PAY_PASSES_NOTIFICATIONS;
  public static final StatusInfo PAY_PAYMENT_METHOD;
  /**
   * Registered at version 2, while the plain payment method and server action entries stay at 1.
   */
  public static final StatusInfo PAY_PAYMENT_METHOD_ACTION_TOKENS;
  public static final StatusInfo PAY_PAYMENT_METHOD_SERVER_ACTION;
  public static final StatusInfo PAY_PROVISION_SE_PREPAID_CARD;
  public static final StatusInfo PAY_REQUEST_MODULE;
  public static final StatusInfo PAY_REVERSE_PURCHASE;
  /**
   * Version 5, where the separate JWT variant below is at 3; the two are independent entries.
   */
  public static final StatusInfo PAY_SAVE_PASSES;
  public static final StatusInfo PAY_SAVE_PASSES_JWT;
  public static final StatusInfo PAY_SAVE_PURCHASED_CARD;
  /**
   * Registered at version 2.
   */
  public static final StatusInfo PAY_SYNC_BUNDLE;
  public static final StatusInfo PAY_SETTINGS;
  public static final StatusInfo PAY_TOPUP_SE_PREPAID_CARD;
  public static final StatusInfo PAY_LIST_COMMUTER_PASS_RENEWAL_OPTIONS_FOR_SE_PREPAID_CARD;
  /**
   * Version 6, second only to PAY_MDOC and PAY among the versions here.
   */
  public static final StatusInfo PAY_TRANSACTIONS;
  public static final StatusInfo PAY_SYNC_TRANSACTION_BY_ID;
  public static final StatusInfo PAY_UPDATE_BUNDLE_WITH_CLIENT_SETTINGS;
  /**
   * A different entry from PAY_GET_CLOCK_SKEW_MILLIS below; the names differ only by the get_
   * prefix, and both are at version 1.
   */
  public static final StatusInfo PAY_CLOCK_SKEW_MILLIS;
  public static final StatusInfo PAY_SE_POSTPAID_TRANSACTIONS;
  public static final StatusInfo PAY_SE_PREPAID_TRANSACTIONS;
  public static final StatusInfo PAY_GET_CLOCK_SKEW_MILLIS;
  public static final StatusInfo PAY_RENEW_COMMUTER_PASS_FOR_SE_PREPAID_CARD;
  public static final StatusInfo PAY_REMOVE_SE_POSTPAID_TOKEN;
  public static final StatusInfo PAY_CHANGE_SE_POSTPAID_DEFAULT_STATUS;
  /**
   * Registered at version 2, while the closed-loop wear entry stays at 1.
   */
  public static final StatusInfo PAY_WEAR_PAYMENT_METHODS;
  public static final StatusInfo PAY_WEAR_CLOSED_LOOP_CARDS;
  public static final StatusInfo PAY_PERFORM_WEAR_OPERATION;
  public static final StatusInfo PAY_DELETE_SE_PREPAID_CARD;
  public static final StatusInfo PAY_TRANSIT_ISSUER_TOS;
  public static final StatusInfo PAY_GET_SE_MFI_PREPAID_CARDS;
  public static final StatusInfo PAY_GET_LAST_USER_PRESENT_TIMESTAMP;
  /**
   * Version 7; the later mdoc credential pending-intent entry is a separate feature at version 1.
   */
  public static final StatusInfo PAY_MDOC;
  public static final StatusInfo PAY_GET_SE_FEATURE_READINESS_STATUS;
  public static final StatusInfo PAY_RECOVER_SE_CARD;
  public static final StatusInfo PAY_SET_LOGGING_SESSION_ID;
  /**
   * Registered at version 2.
   */
  public static final StatusInfo PAY_SET_WALLET_ITEM_SURFACING;
  public static final StatusInfo PAY_SET_SE_TRANSIT_DEFAULT;
  /**
   * Registered at version 2, unlike PAY_GET_SPECIFIC_BULLETIN at 1.
   */
  public static final StatusInfo PAY_GET_WALLET_BULLETINS;
  public static final StatusInfo PAY_MSE_OPERATION;
  public static final StatusInfo PAY_CLEAR_BULLETIN_INTERACTION_FOR_DEV;
  /**
   * Registered at version 2.
   */
  public static final StatusInfo PAY_GET_PENDING_INTENT_FOR_WALLET_ON_WEAR;
  public static final StatusInfo PAY_GET_PREDEFINED_ROTATING_BARCODE_VALUES;
  public static final StatusInfo PAY_GET_MDL_REFRESH_TIMESTAMPS;
  public static final StatusInfo PAY_STORE_MDL_REFRESH_TIMESTAMP;
  public static final StatusInfo PAY_PERFORM_ID_CARD_OPERATION;
  /**
   * Each declaration split over two lines from here on works exactly like the one-line
   * declarations above.
   */
  public static final StatusInfo
      PAY_BLOCK_CLOSED_LOOP_CARDS;
  public static final StatusInfo
      PAY_DELETE_DATA_FOR_TESTS;
  public static final StatusInfo
      PAY_PERFORM_CLOSED_LOOP_OPERATION;
  public static final StatusInfo
      PAY_GET_CALLOUTS;
  public static final StatusInfo
      PAY_PERFORM_GW4_OPERATION;
  public static final StatusInfo
      PAY_GET_MDOC_CREDENTIAL_PENDING_INTENT;
  public static final StatusInfo
      PAY_GET_IMAGES_FOR_VALUABLE;
  public static final StatusInfo
      PAY_SAVE_IMAGES_FOR_VALUABLE;
  public static final StatusInfo
      PAY_NOTIFY_CARD_TAP_EVENT;
  public static final StatusInfo
      PAY_PERFORM_EMONEY_CARD_OPERATION;
  public static final StatusInfo
      PAY_CHECK_READINESS_FOR_EMONEY;
  public static final StatusInfo
      PAY_PUSH_EMONEY_CARD;
  public static final StatusInfo
      PAY_NOTIFY_EMONEY_CARD_STATUS_UPDATE;
  public static final StatusInfo
      PAY_PERFORM_PIX_OPERATION;

  static {
    // A new ApiErrorMapper is made here and passed only to the API context.
    ApiErrorMapper errorMapper = new ApiErrorMapper();
    // The policy is declared and assigned in two steps and stays local to this block.
    ApiPolicy policy;
    policy = new ApiPolicy(5);
    // API is final, so it must be assigned in this block; a final static field left unassigned
    // here is a compile error, which means a new feature needs both a declaration above and an
    // assignment below.
    API = new ApiContext("Pay.THIRD_PARTY_API", policy, errorMapper);
    // Most features start at version 1; the ones above it are PAY at 10, PAY_MDOC at 7,
    // PAY_TRANSACTIONS at 6, PAY_SAVE_PASSES at 5, and a few at 3 and 2.
    PAY = new StatusInfo("pay", 10L);
    PAY_ATTESTATION_SIGNAL = new StatusInfo("pay_attestation_signal", 1L);
    PAY_PAY_CAPABILITIES = new StatusInfo("pay_pay_capabilities", 1L);
    PAY_FEATURE_CHECK = new StatusInfo("pay_feature_check", 1L);
    PAY_GET_CARD_CENTRIC_BUNDLE = new StatusInfo("pay_get_card_centric_bundle", 1L);
    PAY_GET_PASSES = new StatusInfo("pay_get_passes", 1L);
    PAY_GET_PAY_API_AVAILABILITY_STATUS = new StatusInfo("pay_get_pay_api_availability_status", 3L);
    PAY_GET_SE_PREPAID_CARD = new StatusInfo("pay_get_se_prepaid_card", 1L);
    PAY_DEBIT_SE_PREPAID_CARD = new StatusInfo("pay_debit_se_prepaid_card", 1L);
    PAY_GET_SPECIFIC_BULLETIN = new StatusInfo("pay_get_specific_bulletin", 1L);
    PAY_GET_TRANSIT_CARDS = new StatusInfo("pay_get_transit_cards", 1L);
    PAY_GET_WALLET_STATUS = new StatusInfo("pay_get_wallet_status", 1L);
    PAY_GLOBAL_ACTIONS = new StatusInfo("pay_global_actions", 1L);
    PAY_GP3_SUPPORT = new StatusInfo("pay_gp3_support", 1L);
    PAY_HOMESCREEN_SORTING = new StatusInfo("pay_homescreen_sorting", 3L);
    PAY_HOMESCREEN_BULLETINS = new StatusInfo("pay_homescreen_bulletins", 2L);
    PAY_ONBOARDING = new StatusInfo("pay_onboarding", 2L);
    PAY_MARK_TOS_ACCEPTED_FOR_PARTNER = new StatusInfo("pay_mark_tos_accepted_for_partner", 1L);
    PAY_MOVE_CARD_ON_OTHER_DEVICE = new StatusInfo("pay_move_card_on_other_device", 1L);
    PAY_PASSES_FIELD_UPDATE_NOTIFICATIONS = new StatusInfo("pay_passes_field_update_notifications", 1L);
    PAY_PASSES_NOTIFICATIONS = new StatusInfo("pay_passes_notifications", 2L);
    PAY_PAYMENT_METHOD = new StatusInfo("pay_payment_method", 1L);
    PAY_PAYMENT_METHOD_ACTION_TOKENS = new StatusInfo("pay_payment_method_action_tokens", 2L);
    PAY_PAYMENT_METHOD_SERVER_ACTION = new StatusInfo("pay_payment_method_server_action", 1L);
    PAY_PROVISION_SE_PREPAID_CARD = new StatusInfo("pay_provision_se_prepaid_card", 1L);
    PAY_REQUEST_MODULE = new StatusInfo("pay_request_module", 1L);
    PAY_REVERSE_PURCHASE = new StatusInfo("pay_reverse_purchase", 1L);
    // Raising a feature's version means changing the long literal here; the field declaration
    // itself does not change.
    PAY_SAVE_PASSES = new StatusInfo("pay_save_passes", 5L);
    PAY_SAVE_PASSES_JWT = new StatusInfo("pay_save_passes_jwt", 3L);
    PAY_SAVE_PURCHASED_CARD = new StatusInfo("pay_save_purchased_card", 1L);
    PAY_SYNC_BUNDLE = new StatusInfo("pay_sync_bundle", 2L);
    PAY_SETTINGS = new StatusInfo("pay_settings", 1L);
    PAY_TOPUP_SE_PREPAID_CARD = new StatusInfo("pay_topup_se_prepaid_card", 1L);
    PAY_LIST_COMMUTER_PASS_RENEWAL_OPTIONS_FOR_SE_PREPAID_CARD = new StatusInfo("pay_list_commuter_pass_renewal_options_for_se_prepaid_card", 1L);
    PAY_TRANSACTIONS = new StatusInfo("pay_transactions", 6L);
    PAY_SYNC_TRANSACTION_BY_ID = new StatusInfo("pay_sync_transaction_by_id", 1L);
    PAY_UPDATE_BUNDLE_WITH_CLIENT_SETTINGS = new StatusInfo("pay_update_bundle_with_client_settings", 1L);
    PAY_CLOCK_SKEW_MILLIS = new StatusInfo("pay_clock_skew_millis", 1L);
    PAY_SE_POSTPAID_TRANSACTIONS = new StatusInfo("pay_se_postpaid_transactions", 1L);
    PAY_SE_PREPAID_TRANSACTIONS = new StatusInfo("pay_se_prepaid_transactions", 1L);
    PAY_GET_CLOCK_SKEW_MILLIS = new StatusInfo("pay_get_clock_skew_millis", 1L);
    PAY_RENEW_COMMUTER_PASS_FOR_SE_PREPAID_CARD = new StatusInfo("pay_renew_commuter_pass_for_se_prepaid_card", 1L);
    PAY_REMOVE_SE_POSTPAID_TOKEN = new StatusInfo("pay_remove_se_postpaid_token", 1L);
    PAY_CHANGE_SE_POSTPAID_DEFAULT_STATUS = new StatusInfo("pay_change_se_postpaid_default_status", 1L);
    PAY_WEAR_PAYMENT_METHODS = new StatusInfo("pay_wear_payment_methods", 2L);
    PAY_WEAR_CLOSED_LOOP_CARDS = new StatusInfo("pay_wear_closed_loop_cards", 1L);
    PAY_PERFORM_WEAR_OPERATION = new StatusInfo("pay_perform_wear_operation", 1L);
    PAY_DELETE_SE_PREPAID_CARD = new StatusInfo("pay_delete_se_prepaid_card", 1L);
    PAY_TRANSIT_ISSUER_TOS = new StatusInfo("pay_transit_issuer_tos", 1L);
    PAY_GET_SE_MFI_PREPAID_CARDS = new StatusInfo("pay_get_se_mfi_prepaid_cards", 1L);
    PAY_GET_LAST_USER_PRESENT_TIMESTAMP = new StatusInfo("pay_get_last_user_present_timestamp", 1L);
    PAY_MDOC = new StatusInfo("pay_mdoc", 7L);
    PAY_GET_SE_FEATURE_READINESS_STATUS = new StatusInfo("pay_get_se_feature_readiness_status", 1L);
    PAY_RECOVER_SE_CARD = new StatusInfo("pay_recover_se_card", 1L);
    PAY_SET_LOGGING_SESSION_ID = new StatusInfo("pay_set_logging_session_id", 1L);
    PAY_SET_WALLET_ITEM_SURFACING = new StatusInfo("pay_set_wallet_item_surfacing", 2L);
    PAY_SET_SE_TRANSIT_DEFAULT = new StatusInfo("pay_set_se_transit_default", 1L);
    PAY_GET_WALLET_BULLETINS = new StatusInfo("pay_get_wallet_bulletins", 2L);
    PAY_MSE_OPERATION = new StatusInfo("pay_mse_operation", 1L);
    PAY_CLEAR_BULLETIN_INTERACTION_FOR_DEV = new StatusInfo("pay_clear_bulletin_interaction_for_dev", 1L);
    PAY_GET_PENDING_INTENT_FOR_WALLET_ON_WEAR = new StatusInfo("pay_get_pending_intent_for_wallet_on_wear", 2L);
    PAY_GET_PREDEFINED_ROTATING_BARCODE_VALUES = new StatusInfo("pay_get_predefined_rotating_barcode_values", 1L);
    PAY_GET_MDL_REFRESH_TIMESTAMPS = new StatusInfo("pay_get_mdl_refresh_timestamps", 1L);
    PAY_STORE_MDL_REFRESH_TIMESTAMP = new StatusInfo("pay_store_mdl_refresh_timestamp", 1L);
    PAY_PERFORM_ID_CARD_OPERATION = new StatusInfo("pay_perform_id_card_operation", 1L);
    PAY_BLOCK_CLOSED_LOOP_CARDS = new StatusInfo("pay_block_closed_loop_cards", 1L);
    PAY_DELETE_DATA_FOR_TESTS = new StatusInfo("pay_delete_data_for_tests", 1L);
    PAY_PERFORM_CLOSED_LOOP_OPERATION = new StatusInfo("pay_perform_closed_loop_operation", 1L);
    PAY_GET_CALLOUTS = new StatusInfo("pay_get_callouts", 1L);
    PAY_PERFORM_GW4_OPERATION = new StatusInfo("pay_perform_gw4_operation", 1L);
    PAY_GET_MDOC_CREDENTIAL_PENDING_INTENT = new StatusInfo("pay_get_mdoc_credential_pending_intent", 1L);
    PAY_GET_IMAGES_FOR_VALUABLE = new StatusInfo("pay_get_images_for_valuable", 1L);
    PAY_SAVE_IMAGES_FOR_VALUABLE = new StatusInfo("pay_save_images_for_valuable", 1L);
    PAY_NOTIFY_CARD_TAP_EVENT = new StatusInfo("pay_notify_card_tap_event", 1L);
    PAY_PERFORM_EMONEY_CARD_OPERATION = new StatusInfo("pay_perform_emoney_card_operation", 1L);
    PAY_CHECK_READINESS_FOR_EMONEY = new StatusInfo("pay_check_readiness_for_emoney", 1L);
    PAY_PUSH_EMONEY_CARD = new StatusInfo("pay_push_emoney_card", 1L);
    PAY_NOTIFY_EMONEY_CARD_STATUS_UPDATE = new StatusInfo("pay_notify_emoney_card_status_update", 1L);
    // This is the last assignment; the block runs once when the class is first initialized, so
    // every constant is set before any caller can read one.
    PAY_PERFORM_PIX_OPERATION = new StatusInfo("pay_perform_pix_operation", 1L);
  }
}
