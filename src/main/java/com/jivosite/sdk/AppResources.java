/*
 * Maps symbolic names to integer resource identifiers, one static nested holder class per kind of
 * resource, so other code can name a layout, string, color, drawable, view, style or attribute by
 * field instead of by number. Nothing here runs logic: each holder is a namespace of static int
 * fields with a private constructor, and the outer class only groups them. The attr and styleable
 * holders are tied together, because the styleable arrays list attr values and the styleable index
 * fields give positions within those arrays. Every value is an identifier, not the resource
 * itself, so it has to be resolved through Android's resource lookup before use.
 */
package com.jivosite.sdk;

/**
 * Outer holder only. It is final and has a private constructor, so it is never subclassed or
 * instantiated, and every value is reached through a nested class, as in
 * AppResources.layout.activity_jivo_chat.
 */
public final class AppResources {
    /**
     * Private so no instance is ever created. The nested holders repeat this pattern for the same
     * reason.
     */
    private AppResources() {
    }
    /**
     * Identifiers of animator resources. Like every holder here, the class only namespaces its
     * fields. The same short name may appear in several holders with different values, because
     * each resource kind has its own namespace.
     */
    public static final class animator {
        /**
         * These fields are public static but not final. Java therefore treats them as ordinary
         * variables rather than compile-time constants: they cannot serve as switch case labels,
         * and each read fetches the field's current value at runtime.
         */
        public static int jivo_sdk_btn_state_list_animator = 2130837515;

        public static int jivo_sdk_chip_state_list_anim = 2130837516;

        private animator() {
        }
    }

    /**
     * Identifiers of array resources. The int names the array and does not hold its elements. The
     * elements have to be loaded through a resource lookup, for example an array or typed-array
     * read on Resources, before they can be indexed.
     */
    public static final class array {
        public static int jivo_sdk_emoji_icons = 2130903040;

        public static int jivo_sdk_thumb_icons = 2130903041;

        private array() {
        }
    }

    /**
     * Identifiers of custom view attributes. Each of the twelve values here also appears in one of
     * the styleable arrays below; for example collapsedMaxLines, 2130968840, is element 0 of
     * styleable.ExpandableTextView. Changing a value here without changing the matching array
     * entry would make attribute reads miss.
     */
    public static final class attr {
        public static int backgroundTintList = 2130968670;

        public static int badgeColor = 2130968672;

        public static int clipToPadding = 2130968824;

        public static int collapsedMaxLines = 2130968840;

        public static int disabledHint = 2130969022;

        public static int hideLogo = 2130969255;

        /**
         * hint (2130969260) is the second entry of styleable.JivoSDKInputText, which is why
         * JivoSDKInputText_hint is 1.
         */
        public static int hint = 2130969260;

        public static int logo = 2130969472;

        public static int padding = 2130969657;

        public static int postfix = 2130969699;

        public static int subtitle = 2130969861;

        /**
         * attr.title (2130970022) is a different value from ViewIds.title (2131363318). The two
         * share a name only because they sit in separate holders, so references must always be
         * qualified by the holder.
         */
        public static int title = 2130970022;

        private attr() {
        }
    }

    /**
     * Identifiers of color and color-selector resources. The int is a resource ID, not an ARGB
     * color: it has to go through a color lookup on a Context or Resources before it is drawn.
     * Passing the raw field where a color value is expected would paint whatever color those bits
     * happen to encode.
     */
    public static final class color {
        public static int apple = 2131099677;

        public static int black = 2131099688;

        public static int conifer = 2131099766;

        public static int darkPastelGreen = 2131099769;

        /**
         * color.error (2131099817) and ViewIds.error (2131362416) are unrelated values that share
         * a name across holders.
         */
        public static int error = 2131099817;

        public static int grey = 2131099841;

        /**
         * Names ending in _selector are still plain resource IDs here. Whether a lookup yields a
         * single color or a state list depends on the resource that the ID points to.
         */
        public static int jivo_sdk_box_stroke_color_selector = 2131099851;

        public static int jivo_sdk_btn_contained_bg_color_selector = 2131099852;

        public static int jivo_sdk_btn_contained_txt_color_selector = 2131099853;

        public static int jivo_sdk_chat_background = 2131099854;

        public static int jivo_sdk_chat_button_background_color = 2131099855;

        public static int jivo_sdk_choice_chip_background_color = 2131099856;

        public static int jivo_sdk_choice_chip_text_color = 2131099857;

        public static int jivo_sdk_color_black_35 = 2131099858;

        public static int jivo_sdk_color_on_primary_20 = 2131099859;

        public static int jivo_sdk_color_on_primary_74 = 2131099860;

        public static int jivo_sdk_color_on_primary_84 = 2131099861;

        public static int jivo_sdk_color_on_surface_35 = 2131099862;

        public static int jivo_sdk_color_on_surface_38 = 2131099863;

        public static int jivo_sdk_color_on_surface_60 = 2131099864;

        public static int jivo_sdk_color_on_surface_74 = 2131099865;

        public static int jivo_sdk_color_on_surface_84 = 2131099866;

        public static int jivo_sdk_color_on_surface_87 = 2131099867;

        public static int jivo_sdk_color_primary_20 = 2131099868;

        public static int jivo_sdk_color_surface_12 = 2131099869;

        public static int jivo_sdk_error = 2131099870;

        public static int jivo_sdk_on_primary = 2131099871;

        public static int jivo_sdk_on_surface = 2131099872;

        public static int jivo_sdk_on_surface_variant = 2131099873;

        public static int jivo_sdk_primary_blue_500 = 2131099874;

        public static int jivo_sdk_primary_blue_700 = 2131099875;

        public static int jivo_sdk_primary_graphite_500 = 2131099876;

        public static int jivo_sdk_primary_graphite_700 = 2131099877;

        public static int jivo_sdk_primary_green_500 = 2131099878;

        public static int jivo_sdk_primary_green_700 = 2131099879;

        public static int jivo_sdk_primary_green_disabled = 2131099880;

        public static int jivo_sdk_secondary = 2131099881;

        public static int jivo_sdk_surface = 2131099882;

        public static int jivo_sdk_surface_comment = 2131099883;

        public static int jivo_sdk_surface_gray = 2131099884;

        public static int jivo_sdk_surface_outline = 2131099885;

        public static int jivo_sdk_surface_overlay = 2131099886;

        public static int jivo_sdk_surface_variant = 2131099887;

        public static int jivo_sdk_system_red = 2131099888;

        public static int lawnGreen = 2131099889;

        /**
         * Values in a holder are not contiguous: lawnGreen is 2131099889 and silver is 2131100757,
         * a jump of 868. No code should derive one ID from another by adding an offset.
         */
        public static int silver = 2131100757;

        public static int violetRed = 2131100776;

        public static int wellRead = 2131100777;

        public static int white = 2131100778;

        private color() {
        }
    }

    /**
     * A single dimension identifier. It resolves to a size only through a resource dimension
     * lookup, which scales it for the device. The int itself is not a pixel or dp count.
     */
    public static final class dimen {
        public static int message_bubble_corner = 2131166040;

        private dimen() {
        }
    }

    /**
     * Identifiers of drawable resources, loaded through a drawable lookup or handed to a view that
     * accepts a resource ID. Fields with the same stem and a _disabled or _normal suffix are
     * separate IDs, so swapping between them is just a matter of picking a different field.
     */
    public static final class drawable {
        public static int jivo_sdk_bg_appbar = 2131231312;

        public static int jivo_sdk_bg_attached_icon = 2131231313;

        public static int jivo_sdk_bg_badge = 2131231314;

        public static int jivo_sdk_bg_banner = 2131231315;

        public static int jivo_sdk_bg_bitmap_appbar = 2131231316;

        public static int jivo_sdk_bg_choice_chip = 2131231317;

        public static int jivo_sdk_bg_cursor = 2131231318;

        public static int jivo_sdk_bg_dg_item_fallback = 2131231319;

        public static int jivo_sdk_bg_form = 2131231320;

        public static int jivo_sdk_bg_incoming_bubble = 2131231321;

        public static int jivo_sdk_bg_outgoing_bubble = 2131231322;

        public static int jivo_sdk_bg_outgoing_file = 2131231323;

        public static int jivo_sdk_bg_tag = 2131231324;

        public static int jivo_sdk_bg_text_input = 2131231325;

        public static int jivo_sdk_bg_time = 2131231326;

        public static int jivo_sdk_emoji_bad_normal_selector = 2131231327;

        public static int jivo_sdk_emoji_bad_selector = 2131231328;

        public static int jivo_sdk_emoji_good_normal_selector = 2131231329;

        public static int jivo_sdk_emoji_good_selector = 2131231330;

        public static int jivo_sdk_emoji_normal_selector = 2131231331;

        public static int jivo_sdk_ic_avatar_bot = 2131231332;

        public static int jivo_sdk_ic_bg_appbar = 2131231333;

        public static int jivo_sdk_ic_notification_small = 2131231334;

        public static int jivo_sdk_star_rate_selector = 2131231335;

        public static int jivo_sdk_thumb_down_selector = 2131231336;

        public static int jivo_sdk_thumb_up_selector = 2131231337;

        public static int jivo_sdk_vic_arrow_24dp = 2131231338;

        public static int jivo_sdk_vic_audio = 2131231339;

        public static int jivo_sdk_vic_avatar_empty = 2131231340;

        public static int jivo_sdk_vic_btn_send = 2131231341;

        public static int jivo_sdk_vic_bubble = 2131231342;

        public static int jivo_sdk_vic_clip = 2131231343;

        public static int jivo_sdk_vic_clip_disabled = 2131231344;

        public static int jivo_sdk_vic_clip_normal = 2131231345;

        public static int jivo_sdk_vic_close_10 = 2131231346;

        public static int jivo_sdk_vic_close_24 = 2131231347;

        public static int jivo_sdk_vic_connected_24 = 2131231348;

        public static int jivo_sdk_vic_connecting_24 = 2131231349;

        public static int jivo_sdk_vic_disconnected_24 = 2131231350;

        public static int jivo_sdk_vic_done = 2131231351;

        public static int jivo_sdk_vic_emoji_bad = 2131231352;

        public static int jivo_sdk_vic_emoji_bad_disabled = 2131231353;

        public static int jivo_sdk_vic_emoji_bad_normal = 2131231354;

        public static int jivo_sdk_vic_emoji_bad_normal_disabled = 2131231355;

        public static int jivo_sdk_vic_emoji_good = 2131231356;

        public static int jivo_sdk_vic_emoji_good_disabled = 2131231357;

        public static int jivo_sdk_vic_emoji_good_normal = 2131231358;

        public static int jivo_sdk_vic_emoji_good_normal_disabled = 2131231359;

        public static int jivo_sdk_vic_emoji_normal = 2131231360;

        public static int jivo_sdk_vic_emoji_normal_disabled = 2131231361;

        public static int jivo_sdk_vic_error = 2131231362;

        public static int jivo_sdk_vic_error_24 = 2131231363;

        public static int jivo_sdk_vic_error_36 = 2131231364;

        public static int jivo_sdk_vic_file = 2131231365;

        public static int jivo_sdk_vic_image = 2131231366;

        public static int jivo_sdk_vic_logo = 2131231367;

        public static int jivo_sdk_vic_message_status_delivered = 2131231368;

        public static int jivo_sdk_vic_message_status_error = 2131231369;

        public static int jivo_sdk_vic_message_status_sending = 2131231370;

        public static int jivo_sdk_vic_message_status_sent = 2131231371;

        public static int jivo_sdk_vic_placeholder_image = 2131231372;

        public static int jivo_sdk_vic_received_24 = 2131231373;

        public static int jivo_sdk_vic_sent_24 = 2131231374;

        public static int jivo_sdk_vic_star_rate_24 = 2131231375;

        public static int jivo_sdk_vic_star_rate_disabled_24 = 2131231376;

        public static int jivo_sdk_vic_thumb_down_32 = 2131231377;

        public static int jivo_sdk_vic_thumb_down_disabled_32 = 2131231378;

        public static int jivo_sdk_vic_thumb_up_32 = 2131231379;

        public static int jivo_sdk_vic_thumb_up_disabled_32 = 2131231380;

        /**
         * The run of values climbs by one per field from jivo_sdk_bg_appbar (2131231312) up to
         * this field (2131231381). The next field jumps to 2131231506, so nothing should assume a
         * gap-free range.
         */
        public static int jivo_sdk_vic_video = 2131231381;

        public static int vic_chat_not_available = 2131231506;

        public static int vic_fensanix_logo = 2131231507;

        private drawable() {
        }
    }

    /**
     * Identifiers of font resources. A font lookup turns each one into a typeface.
     */
    public static final class font {
        public static int roboto = 2131296268;

        public static int roboto_medium = 2131296269;

        public static int roboto_regular = 2131296270;

        private font() {
        }
    }

    /**
     * Identifiers given to views, used to look views up by ID inside an inflated hierarchy. An
     * Android lookup by ID returns null when no view in the searched tree carries that ID, so
     * using one of these against the wrong layout yields null rather than an error.
     */
    public static final class ViewIds {
        public static int action = 2131361848;

        public static int action_copy = 2131361883;

        public static int action_download = 2131361885;

        public static int action_file = 2131361887;

        public static int action_photo = 2131361916;

        public static int action_send_logs = 2131361925;

        public static int agentName = 2131361971;

        public static int appbar = 2131361987;

        public static int attachedFile = 2131361993;

        public static int avatar = 2131362007;

        public static int badge = 2131362010;

        public static int banner = 2131362012;

        public static int bubble = 2131362055;

        /**
         * button (2131362056) and buttons (2131362118) are distinct IDs. A lookup with one never
         * finds a view tagged with the other.
         */
        public static int button = 2131362056;

        public static int buttons = 2131362118;

        public static int cancel = 2131362123;

        public static int cardView = 2131362130;

        public static int chat = 2131362156;

        public static int close = 2131362190;

        public static int comment = 2131362205;

        public static int commentLayout = 2131362206;

        public static int connectingView = 2131362213;

        public static int connectionRetry = 2131362214;

        public static int connectionState = 2131362215;

        public static int connectionStateName = 2131362216;

        public static int contactFormPlaceholder = 2131362251;

        public static int content = 2131362260;

        public static int controls = 2131362267;

        public static int description = 2131362307;

        /**
         * This error (2131362416) is a view ID and is not interchangeable with color.error.
         * Passing it to a color lookup would ask for a resource of the wrong kind.
         */
        public static int error = 2131362416;

        public static int fileName = 2131362433;

        public static int fileSize = 2131362434;

        public static int icon = 2131362521;

        public static int icon_fifth = 2131362524;

        public static int icon_first = 2131362525;

        public static int icon_fourth = 2131362526;

        public static int icon_second = 2131362529;

        public static int icon_third = 2131362530;

        /**
         * image (2131362534) and imageView (2131362535) are adjacent values but separate IDs. Each
         * names only the view tagged with it.
         */
        public static int image = 2131362534;

        public static int imageView = 2131362535;

        public static int inputText = 2131362601;

        public static int label = 2131362619;

        public static int layout = 2131362630;

        public static int mediaContainer = 2131362769;

        public static int menuActions = 2131362770;

        public static int message = 2131362787;

        public static int messageContainer = 2131362788;

        public static int offline = 2131362872;

        public static int picture = 2131362979;

        public static int placeholder = 2131362990;

        public static int progress = 2131363007;

        public static int progressBar = 2131363008;

        public static int rating = 2131363037;

        public static int recyclerView = 2131363041;

        public static int sendBtn = 2131363133;

        public static int sendUserInfo = 2131363135;

        public static int status = 2131363214;

        public static int statusContainer = 2131363215;

        public static int time = 2131363310;

        /**
         * ViewIds.title is the view identifier 2131363318, distinct from attr.title, which is the
         * attribute 2130970022.
         */
        public static int title = 2131363318;

        public static int toolbar = 2131363338;

        public static int uploadState = 2131363420;

        public static int userEmail = 2131363422;

        public static int userName = 2131363425;

        public static int userPhone = 2131363426;

        public static int welcome = 2131363465;

        private ViewIds() {
        }
    }

    /**
     * Identifiers of layout resources, given to inflation or content-setting calls that take a
     * layout ID. The layout file decides which ViewIds appear in the resulting hierarchy.
     */
    public static final class layout {
        public static int activity_image_viewer = 2131558450;

        public static int activity_jivo_chat = 2131558455;

        public static int dg_item_agent_file = 2131558515;

        public static int dg_item_agent_image = 2131558516;

        public static int dg_item_agent_text = 2131558517;

        public static int dg_item_client_file = 2131558518;

        public static int dg_item_client_image = 2131558519;

        public static int dg_item_client_text = 2131558520;

        public static int dg_item_contact_form = 2131558521;

        public static int dg_item_event = 2131558522;

        /**
         * dg_item_fallback and the drawable jivo_sdk_bg_dg_item_fallback are different resource
         * kinds with different values (2131558523 and 2131231319). Each is only valid where its
         * own kind is expected.
         */
        public static int dg_item_fallback = 2131558523;

        public static int dg_item_loading = 2131558524;

        public static int dg_item_offline_message = 2131558525;

        public static int dg_item_rating = 2131558526;

        public static int dg_item_unsupported = 2131558527;

        public static int dg_item_uploading_file = 2131558528;

        public static int dg_item_uploading_image = 2131558529;

        public static int dg_item_welcome_message = 2131558530;

        public static int fragment_jivo_chat = 2131558577;

        public static int item_attached_file = 2131558597;

        public static int jivo_button = 2131558636;

        private layout() {
        }
    }

    /**
     * Identifiers of menu resources, used where a menu is inflated from a resource.
     */
    public static final class menu {
        public static int image_viewer_menu = 2131689472;

        public static int jivo_sdk_menu_chat_input_actions = 2131689473;

        private menu() {
        }
    }

    /**
     * Identifier of a raw resource. Raw resources are read as an unprocessed byte stream, for
     * example through Resources.openRawResource, rather than parsed into a typed value.
     */
    public static final class raw {
        public static int jivo_magic = 2131951618;

        private raw() {
        }
    }

    /**
     * Identifiers of string resources. The text is resolved at lookup time, so the same ID can
     * yield different text depending on the device configuration. Fields are not kept in value
     * order, so sorting or binary search over these numbers would not match the declaration order.
     */
    public static final class string {
        public static int Agent_DisplayName_Deleted = 2132017152;

        public static int Camera_Access_Description = 2132017153;

        public static int Camera_Access_Restricted = 2132017154;

        public static int Camera_Access_Suggestion = 2132017155;

        public static int Camera_Access_Unavailable = 2132017156;

        public static int Chat_History_LoadMore = 2132017157;

        public static int Chat_System_Media_Preparing = 2132017158;

        public static int Chat_System_Media_Uploading = 2132017159;

        public static int Chat_System_NewMessages = 2132017160;

        public static int Client_Title = 2132017161;

        public static int Common_Open = 2132017162;

        public static int Common_Settings = 2132017163;

        public static int JV_SpecialMenu_Popup_ExportJournal = 2132017164;

        public static int Media_Access_Missing = 2132017165;

        public static int Media_Access_Suggestion = 2132017166;

        public static int Media_Picker_Camera = 2132017167;

        public static int Menu_Action_File = 2132017168;

        public static int Message_Deleted = 2132017169;

        public static int Message_Edited = 2132017170;

        public static int Message_Preview_Line = 2132017171;

        public static int Message_Sender_You = 2132017172;

        public static int PhotoLibrary_Access_NoAvailableImages = 2132017173;

        public static int PhotoLibrary_Access_Unavailable = 2132017174;

        public static int agent_name_default = 2132017228;

        public static int agent_name_you = 2132017229;

        /**
         * Declaration order differs from value order: this field is 2132017373, while the two
         * fields after it are 2132017368 and 2132017369.
         */
        public static int chat_input_status_contact_info = 2132017373;

        public static int chat_state_unavailable_discription = 2132017368;

        public static int chat_state_unavailable_title = 2132017369;

        public static int chat_subtitle_placeholder = 2132017374;

        public static int chat_system_contact_form_introduce_in_chat = 2132017370;

        public static int chat_system_contact_form_must_fill = 2132017371;

        public static int chat_system_contact_form_status_sent = 2132017372;

        public static int chat_system_disconnected = 2132017375;

        public static int chat_system_few_agents_typing = 2132017376;

        public static int chat_system_one_agent_typing = 2132017377;

        public static int chat_system_two_agents_typing = 2132017378;

        public static int chat_title_placeholder = 2132017379;

        public static int common_cancel = 2132017422;

        public static int common_close = 2132017423;

        public static int common_done = 2132017425;

        /**
         * common_send is 2132017421, lower than common_done just above it (2132017425). This is
         * another case where field order says nothing about numeric order.
         */
        public static int common_send = 2132017421;

        public static int common_understand = 2132017444;

        public static int common_unknown_error = 2132017445;

        public static int connection_state_connecting = 2132017458;

        public static int connection_state_disconnected = 2132017459;

        public static int connection_state_retry = 2132017460;

        public static int contact_form_email_placeholder = 2132017462;

        public static int contact_form_name_placeholder = 2132017463;

        public static int contact_form_phone_placeholder = 2132017464;

        public static int contact_form_status_sent = 2132017465;

        public static int download_status_error = 2132017510;

        public static int download_status_loading = 2132017511;

        public static int file_download_expired = 2132017539;

        public static int file_download_unavailable = 2132017540;

        public static int file_link_checking = 2132017541;

        public static int file_name_unknown = 2132017542;

        public static int file_transfer_disabled = 2132017543;

        /**
         * The three format_file_size fields are three separate string IDs (2132017577 to
         * 2132017579). Whichever one the caller picks is the only string a lookup returns.
         */
        public static int format_file_size_b = 2132017577;

        public static int format_file_size_kb = 2132017578;

        public static int format_file_size_mb = 2132017579;

        public static int input_message_placeholder = 2132017635;

        public static int jivo_business_messenger = 2132017648;

        public static int media_upload_attachment_type_selecting_document = 2132017782;

        public static int media_upload_attachment_type_selecting_photo = 2132017783;

        public static int media_upload_select_an_attachment_type_title = 2132017784;

        public static int media_upload_sending_the_file = 2132017785;

        public static int media_uploading_common_error = 2132017786;

        public static int media_uploading_extraction_error = 2132017787;

        public static int media_uploading_too_large = 2132017788;

        public static int menu_action_copy = 2132017789;

        public static int menu_action_download = 2132017790;

        public static int message_download = 2132017792;

        public static int message_system_operator_accepted = 2132017794;

        public static int message_unsupported_media = 2132017795;

        public static int messages_label_bot = 2132017796;

        public static int notification_channel_message_description = 2132017908;

        public static int notification_channel_message_name = 2132017909;

        public static int notification_message_text_format = 2132017910;

        public static int notification_message_title = 2132017911;

        public static int offline_message_placeholder = 2132017914;

        public static int options_copy = 2132017973;

        public static int options_delete = 2132017974;

        public static int options_resend = 2132017975;

        public static int rate_form_comment_title = 2132018081;

        public static int rate_form_description = 2132018082;

        public static int rate_form_finish_description_bad = 2132018083;

        public static int rate_form_finish_description_good = 2132018084;

        public static int rate_form_finish_title = 2132018085;

        public static int rate_form_send = 2132018086;

        public static int rate_form_title = 2132018087;

        public static int status_missing_connection = 2132018179;

        public static int suggest_check_internet_access = 2132018192;

        public static int toast_copied_to_clipboard = 2132018227;

        public static int unsupported_message_description = 2132018244;

        public static int unsupported_message_postfix = 2132018245;

        public static int unsupported_message_title = 2132018246;

        public static int welcome_message_placeholder = 2132018266;

        private string() {
        }
    }

    /**
     * Identifiers of style and theme resources, passed wherever a style or theme resource ID is
     * expected. Applying the wrong kind, such as a TextAppearance where a theme is needed,
     * resolves attributes against the wrong set.
     */
    public static final class style {
        public static int AlertDialogTheme = 2132082690;

        public static int Base_TextAppearance_JivoSDK_Body1 = 2132082759;

        public static int Base_TextAppearance_JivoSDK_Body2 = 2132082760;

        public static int Base_TextAppearance_JivoSDK_Button = 2132082761;

        public static int Base_TextAppearance_JivoSDK_Caption = 2132082762;

        public static int Base_TextAppearance_JivoSDK_Headline1 = 2132082763;

        public static int Base_TextAppearance_JivoSDK_Headline2 = 2132082764;

        public static int Base_TextAppearance_JivoSDK_Headline3 = 2132082765;

        public static int Base_TextAppearance_JivoSDK_Menu = 2132082766;

        public static int Base_TextAppearance_JivoSDK_Overline = 2132082767;

        public static int Base_TextAppearance_JivoSDK_Subtitle1 = 2132082768;

        public static int Base_TextAppearance_JivoSDK_Subtitle2 = 2132082769;

        /**
         * Base_Theme_JivoSDK (2132082791) and the Base_V.. theme fields below are separate IDs.
         * Code picks one by naming its field, and nothing here chooses between them.
         */
        public static int Base_Theme_JivoSDK = 2132082791;

        public static int Base_V21_TextAppearance_JivoSDK_Body1 = 2132082866;

        public static int Base_V21_TextAppearance_JivoSDK_Body2 = 2132082867;

        public static int Base_V21_TextAppearance_JivoSDK_Button = 2132082868;

        public static int Base_V21_TextAppearance_JivoSDK_Caption = 2132082869;

        public static int Base_V21_TextAppearance_JivoSDK_Headline1 = 2132082870;

        public static int Base_V21_TextAppearance_JivoSDK_Headline2 = 2132082871;

        public static int Base_V21_TextAppearance_JivoSDK_Headline3 = 2132082872;

        public static int Base_V21_TextAppearance_JivoSDK_Menu = 2132082873;

        public static int Base_V21_TextAppearance_JivoSDK_Overline = 2132082874;

        public static int Base_V21_TextAppearance_JivoSDK_Subtitle1 = 2132082875;

        public static int Base_V21_TextAppearance_JivoSDK_Subtitle2 = 2132082876;

        public static int Base_V23_Theme_JivoSDK = 2132082892;

        public static int Base_V28_TextAppearance_JivoSDK_Body1 = 2132082900;

        public static int Base_V28_TextAppearance_JivoSDK_Body2 = 2132082901;

        public static int Base_V28_TextAppearance_JivoSDK_Button = 2132082902;

        public static int Base_V28_TextAppearance_JivoSDK_Caption = 2132082903;

        public static int Base_V28_TextAppearance_JivoSDK_Headline1 = 2132082904;

        public static int Base_V28_TextAppearance_JivoSDK_Headline2 = 2132082905;

        public static int Base_V28_TextAppearance_JivoSDK_Headline3 = 2132082906;

        public static int Base_V28_TextAppearance_JivoSDK_Overline = 2132082907;

        public static int Base_V28_TextAppearance_JivoSDK_Subtitle1 = 2132082908;

        public static int Base_V28_TextAppearance_JivoSDK_Subtitle2 = 2132082909;

        public static int Base_V29_Theme_JivoSDK = 2132082912;

        public static int Base_V35_Theme_JivoSDK = 2132082913;

        public static int JivoSDKTextAppearance = 2132083045;

        public static int JivoSDKThemeSwitcher = 2132083046;

        public static int JivoSDK_ChatBackground = 2132083040;

        public static int JivoSDK_ImageViewerTheme = 2132083041;

        public static int JivoSDK_IncomingBubbleBackground = 2132083042;

        public static int JivoSDK_OutgoingBubbleBackground = 2132083043;

        public static int JivoSDK_UnsupportedBubbleBackground = 2132083044;

        /**
         * Main_Theme_JivoSDK and its Blue and Graphite siblings are consecutive IDs from
         * 2132083049 to 2132083052, each naming its own style resource.
         */
        public static int Main_Theme_JivoSDK = 2132083049;

        public static int Main_Theme_JivoSDK_Blue = 2132083050;

        public static int Main_Theme_JivoSDK_ContactFormBackground = 2132083051;

        public static int Main_Theme_JivoSDK_Graphite = 2132083052;

        public static int NegativeButtonStyle = 2132083083;

        public static int PositiveButtonStyle = 2132083104;

        public static int ShapeAppearanceOverlay_JivoSDK_FileIcon = 2132083195;

        public static int TextAppearance_JivoSDK_Body1 = 2132083290;

        public static int TextAppearance_JivoSDK_Body2 = 2132083291;

        public static int TextAppearance_JivoSDK_Button = 2132083292;

        public static int TextAppearance_JivoSDK_Caption = 2132083293;

        public static int TextAppearance_JivoSDK_Headline1 = 2132083294;

        public static int TextAppearance_JivoSDK_Headline2 = 2132083295;

        public static int TextAppearance_JivoSDK_Headline3 = 2132083296;

        public static int TextAppearance_JivoSDK_Headline3_Main = 2132083297;

        public static int TextAppearance_JivoSDK_Menu = 2132083298;

        public static int TextAppearance_JivoSDK_Overline = 2132083299;

        public static int TextAppearance_JivoSDK_Subtitle1 = 2132083300;

        public static int TextAppearance_JivoSDK_Subtitle2 = 2132083301;

        public static int Widget_JivoSDK_AppBarLayout = 2132083720;

        public static int Widget_JivoSDK_Button_SendContactForm = 2132083721;

        public static int Widget_JivoSDK_Button_SendMessage = 2132083722;

        public static int Widget_JivoSDK_Button_SendRate = 2132083723;

        public static int Widget_JivoSDK_CardView_ConnectionState = 2132083724;

        public static int Widget_JivoSDK_Chip = 2132083725;

        public static int Widget_JivoSDK_ChipGroup_Buttons = 2132083726;

        public static int Widget_JivoSDK_CircularProgressIndicator_Connection = 2132083727;

        /**
         * Declared before Widget_JivoSDK_Image_FileIcon, yet its value (2132083731) is higher than
         * that field's (2132083728). Order in the source is not numeric order.
         */
        public static int Widget_JivoSDK_ImageBubble = 2132083731;

        public static int Widget_JivoSDK_Image_FileIcon = 2132083728;

        public static int Widget_JivoSDK_Image_IncomingBubble_FileIcon = 2132083729;

        public static int Widget_JivoSDK_Image_OutgoingBubble_FileIcon = 2132083730;

        public static int Widget_JivoSDK_JivoChatButton = 2132083732;

        public static int Widget_JivoSDK_PopupMenu = 2132083733;

        public static int Widget_JivoSDK_ProgressBarStyle = 2132083734;

        public static int Widget_JivoSDK_TextInputEditText_ContactForm = 2132083735;

        public static int Widget_JivoSDK_TextInputEditText_Rating = 2132083736;

        public static int Widget_JivoSDK_TextInputEditText_TextInput = 2132083737;

        public static int Widget_JivoSDK_TextInputLayoutAppearance_ContactForm = 2132083738;

        public static int Widget_JivoSDK_TextInputLayoutAppearance_Rating = 2132083739;

        public static int Widget_JivoSDK_TextView_Connection_Retry = 2132083740;

        public static int Widget_JivoSDK_TextView_ConnectionState_Name = 2132083741;

        public static int Widget_JivoSDK_TextView_ImageBubble_Error = 2132083742;

        public static int Widget_JivoSDK_TextView_ImageBubble_Time = 2132083743;

        public static int Widget_JivoSDK_TextView_IncomingBubble_Action = 2132083744;

        public static int Widget_JivoSDK_TextView_IncomingBubble_AgentName = 2132083745;

        public static int Widget_JivoSDK_TextView_IncomingBubble_FileName = 2132083746;

        public static int Widget_JivoSDK_TextView_IncomingBubble_Message = 2132083747;

        public static int Widget_JivoSDK_TextView_IncomingBubble_Time = 2132083748;

        public static int Widget_JivoSDK_TextView_Label = 2132083749;

        public static int Widget_JivoSDK_TextView_OfflineMessage = 2132083750;

        public static int Widget_JivoSDK_TextView_OutgoingBubble_Action = 2132083751;

        public static int Widget_JivoSDK_TextView_OutgoingBubble_FileName = 2132083752;

        public static int Widget_JivoSDK_TextView_OutgoingBubble_Message = 2132083753;

        public static int Widget_JivoSDK_TextView_OutgoingBubble_Time = 2132083754;

        public static int Widget_JivoSDK_TextView_OutgoingImageBubble_Time = 2132083755;

        public static int Widget_JivoSDK_TextView_UnsupportedBubble_Description = 2132083756;

        public static int Widget_JivoSDK_TextView_UnsupportedBubble_Title = 2132083757;

        public static int Widget_JivoSDK_TextView_WelcomeMessage = 2132083758;

        public static int Widget_JivoSDK_Toolbar = 2132083759;

        private style() {
        }
    }

    /**
     * Attribute sets for custom views. Each int[] lists attr IDs, and each Name_attr field is that
     * attribute's index within the array. A TypedArray read with one of these arrays returns
     * values at the same positions. For example, JivoChatButton_padding is 3, JivoChatButton[3] is
     * 2130969657, and that is attr.padding, so reading index 3 yields the padding attribute.
     */
    public static final class styleable {
        /**
         * There is no initializer, so Java gives this field the default 0, the first position in
         * ExpandableTextView. That entry is 2130968840, which is attr.collapsedMaxLines.
         */
        public static int ExpandableTextView_collapsedMaxLines;

        /**
         * Index 1 picks ExpandableTextView[1], which is 2130969699 and equals attr.postfix.
         */
        public static int ExpandableTextView_postfix = 1;

        /**
         * Defaults to 0 like the other uninitialized index fields, and JivoChatButton[0] is
         * 2130968670, which is attr.backgroundTintList.
         */
        public static int JivoChatButton_backgroundTintList;

        /**
         * Index 1 in JivoChatButton is 2130968672, matching attr.badgeColor.
         */
        public static int JivoChatButton_badgeColor = 1;

        /**
         * Index 2 in JivoChatButton is 2130968824, matching attr.clipToPadding.
         */
        public static int JivoChatButton_clipToPadding = 2;

        public static int JivoChatButton_padding = 3;

        /**
         * Left at the default 0. JivoSDKInputText[0] is 2130969022, which is attr.disabledHint.
         */
        public static int JivoSDKInputText_disabledHint;

        public static int JivoSDKInputText_hint = 1;

        /**
         * Left at the default 0. JivoSDKToolbar[0] is 2130969255, which is attr.hideLogo.
         */
        public static int JivoSDKToolbar_hideLogo;

        public static int JivoSDKToolbar_logo = 1;

        /**
         * Index 2 in JivoSDKToolbar is 2130969861, matching attr.subtitle.
         */
        public static int JivoSDKToolbar_subtitle = 2;

        /**
         * Index 3, the last slot of the four-entry JivoSDKToolbar array, is 2130970022, matching
         * attr.title.
         */
        public static int JivoSDKToolbar_title = 3;

        /**
         * The entries are in ascending numeric order and line up with the index fields above.
         * Reordering or inserting an entry without updating those indices would make each read
         * return a different attribute's value.
         */
        public static int[] ExpandableTextView = {2130968840, 2130969699};

        /**
         * Four entries, also ascending, covering backgroundTintList, badgeColor, clipToPadding and
         * padding at indices 0 to 3. The index fields JivoChatButton_* cover the same 0 to 3
         * range.
         */
        public static int[] JivoChatButton = {2130968670, 2130968672, 2130968824, 2130969657};

        /**
         * Two entries: disabledHint (2130969022) at 0 and hint (2130969260) at 1. Any index of 2
         * or more would fall outside this array.
         */
        public static int[] JivoSDKInputText = {2130969022, 2130969260};

        /**
         * Four ascending entries: hideLogo, logo, subtitle and title at positions 0 to 3, matching
         * the JivoSDKToolbar_* index fields one for one.
         */
        public static int[] JivoSDKToolbar = {2130969255, 2130969472, 2130969861, 2130970022};

        private styleable() {
        }
    }

    /**
     * Identifiers of XML resources, read through an XML resource lookup or referenced where a
     * configuration file ID is expected. The values skip from 2132213761 to 2132213763, so they
     * are not a gap-free range.
     */
    public static final class xml {
        public static int data_extraction_rules = 2132213760;

        public static int full_backup_content = 2132213761;

        public static int jivosdk_file_paths = 2132213763;

        private xml() {
        }
    }
}
