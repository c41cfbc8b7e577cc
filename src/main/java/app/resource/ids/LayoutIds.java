/*
 * Gives each layout name a fixed int identifier, held as public static final compile-time
 * constants that callers inline when they are compiled and may use as switch labels. All values
 * share the upper half 0x7f0a and rise strictly in declaration order, so none repeats. None
 * matches a value in the drawable or string tables either, whose upper halves are 0x7f06 and
 * 0x7f0d. The class has no methods and no state.
 */
package app.resource.ids;

public final class LayoutIds {
    /**
     * Numbering starts at 0x0000 in the lower half, and the abc_ entries up to abc_tooltip at
     * 0x7f0a001b run with no break.
     */
    public static final int abc_action_bar_title_item = 0x7f0a0000;
    public static final int abc_action_bar_up_container = 0x7f0a0001;
    public static final int abc_action_menu_item_layout = 0x7f0a0002;
    public static final int abc_action_menu_layout = 0x7f0a0003;
    public static final int abc_action_mode_bar = 0x7f0a0004;
    public static final int abc_action_mode_close_item_material = 0x7f0a0005;
    public static final int abc_activity_chooser_view = 0x7f0a0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0a0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0a0008;
    public static final int abc_alert_dialog_material = 0x7f0a0009;
    public static final int abc_alert_dialog_title_material = 0x7f0a000a;
    public static final int abc_cascading_menu_item_layout = 0x7f0a000b;
    public static final int abc_dialog_title_material = 0x7f0a000c;
    public static final int abc_expanded_menu_layout = 0x7f0a000d;
    public static final int abc_list_menu_item_checkbox = 0x7f0a000e;
    public static final int abc_list_menu_item_icon = 0x7f0a000f;
    public static final int abc_list_menu_item_layout = 0x7f0a0010;
    public static final int abc_list_menu_item_radio = 0x7f0a0011;
    public static final int abc_popup_menu_header_item_layout = 0x7f0a0012;
    public static final int abc_popup_menu_item_layout = 0x7f0a0013;
    public static final int abc_screen_content_include = 0x7f0a0014;
    public static final int abc_screen_simple = 0x7f0a0015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0a0016;
    public static final int abc_screen_toolbar = 0x7f0a0017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0a0018;
    public static final int abc_search_view = 0x7f0a0019;
    public static final int abc_select_dialog_material = 0x7f0a001a;
    public static final int abc_tooltip = 0x7f0a001b;
    /**
     * Here the run breaks: 0x7f0a0023 follows 0x7f0a001b, skipping seven values. Later steps skip
     * eight, six, three and sixteen values, so adjacent names are not always one apart.
     */
    public static final int custom_dialog = 0x7f0a0023;
    public static final int notification_action = 0x7f0a002c;
    public static final int notification_action_tombstone = 0x7f0a002d;
    public static final int notification_template_custom_big = 0x7f0a0034;
    public static final int notification_template_icon_group = 0x7f0a0035;
    public static final int notification_template_part_chronometer = 0x7f0a0039;
    public static final int notification_template_part_time = 0x7f0a003a;
    public static final int select_dialog_item_material = 0x7f0a004b;
    public static final int select_dialog_multichoice_material = 0x7f0a004c;
    public static final int select_dialog_singlechoice_material = 0x7f0a004d;
    /**
     * 0x7f0a004e is the highest value, yet the class has only 39 fields, because the gaps above
     * leave numbers unused.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f0a004e;
}
