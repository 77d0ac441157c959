package com.EvvaRia.KungFuPandaTrial;

public final class R {
    public static final class attr {
        public static final int abBackground=0x7f010020;
        public static final int abBackgroundStacked=0x7f010021;
        public static final int abCustomNavigationLayout=0x7f010022;
        public static final int abDisplayOptions=0x7f010018;
        public static final int abDivider=0x7f01001f;
        public static final int abHeight=0x7f010023;
        public static final int abHomeLayout=0x7f010024;
        public static final int abIcon=0x7f01001d;
        public static final int abIndeterminateProgressStyle=0x7f010026;
        public static final int abItemPadding=0x7f010028;
        public static final int abLogo=0x7f01001e;
        public static final int abNavigationMode=0x7f010017;
        public static final int abProgressBarPadding=0x7f010027;
        public static final int abProgressBarStyle=0x7f010025;
        public static final int abSubtitle=0x7f01001a;
        public static final int abSubtitleTextStyle=0x7f01001c;
        public static final int abTitle=0x7f010019;
        public static final int abTitleTextStyle=0x7f01001b;
        public static final int actionBarSize=0x7f010007;
        public static final int actionBarTabBarStyle=0x7f010003;
        public static final int actionBarTabStyle=0x7f010002;
        public static final int actionBarTabTextStyle=0x7f010004;
        public static final int actionButtonStyle=0x7f010001;
        public static final int actionDropDownStyle=0x7f010000;
        public static final int actionHomeButtonStyle=0x7f010006;
        public static final int actionMenuTextAppearance=0x7f010008;
        public static final int actionMenuTextColor=0x7f010009;
        public static final int actionModeBackground=0x7f01000b;
        public static final int actionModeCloseButtonStyle=0x7f01000a;
        public static final int actionModeCloseDrawable=0x7f01000c;
        public static final int actionOverflowButtonStyle=0x7f010005;
        public static final int actionSpinnerItemStyle=0x7f010012;
        public static final int dropDownListViewStyle=0x7f01000f;
        public static final int dropdownListPreferredItemHeight=0x7f010011;
        public static final int homeAsUpIndicator=0x7f01000d;
        public static final int popupMenuStyle=0x7f010010;
        public static final int selectableItemBackground=0x7f01000e;
        public static final int windowActionBar=0x7f010014;
        public static final int windowActionBarOverlay=0x7f010015;
        public static final int windowActionModeOverlay=0x7f010016;
        public static final int windowNoTitle=0x7f010013;
    }
    public static final class bool {
        public static final int abs__config_allowActionMenuItemTextWithIcon=0x7f060000;
    }
    public static final class color {
        public static final int abs__item_bg=0x7f070001;
        public static final int abs__item_focused=0x7f070000;
        public static final int abs__tab_text_color_dark=0x7f070002;
        public static final int abs__tab_text_color_light=0x7f070003;
    }
    public static final class dimen {
        public static final int abs__action_bar_default_height=0x7f090000;
        public static final int abs__action_bar_subtitle_bottom_margin=0x7f090004;
        public static final int abs__action_bar_subtitle_text_size=0x7f090002;
        public static final int abs__action_bar_subtitle_top_margin=0x7f090003;
        public static final int abs__action_bar_title_text_size=0x7f090001;
    }
    public static final class drawable {
        public static final int abs__ab_solid_dark_holo=0x7f020000;
        public static final int abs__ab_stacked_transparent_dark_holo=0x7f020001;
        public static final int abs__ab_stacked_transparent_light_holo=0x7f020002;
        public static final int abs__action_item_divider=0x7f020003;
        public static final int abs__cab_background_holo_dark=0x7f020004;
        public static final int abs__cab_background_holo_light=0x7f020005;
        public static final int abs__cab_ic_close_focused_holo=0x7f020006;
        public static final int abs__cab_ic_close_holo=0x7f020007;
        public static final int abs__cab_ic_close_normal_holo=0x7f020008;
        public static final int abs__cab_ic_close_pressed_holo=0x7f020009;
        public static final int abs__ic_ab_back_holo_dark=0x7f02000a;
        public static final int abs__ic_ab_back_holo_light=0x7f02000b;
        public static final int abs__item_background_holo_dark=0x7f02000c;
        public static final int abs__item_background_holo_light=0x7f02000d;
        public static final int abs__list_focused_holo=0x7f02000e;
        public static final int abs__list_longpressed_holo=0x7f02000f;
        public static final int abs__list_pressed_holo_dark=0x7f020010;
        public static final int abs__list_pressed_holo_light=0x7f020011;
        public static final int abs__list_selector_background_transition_holo_dark=0x7f020012;
        public static final int abs__list_selector_background_transition_holo_light=0x7f020013;
        public static final int abs__list_selector_disabled_holo_dark=0x7f020014;
        public static final int abs__list_selector_disabled_holo_light=0x7f020015;
        public static final int abs__spinner_background_holo_dark=0x7f020016;
        public static final int abs__spinner_background_holo_light=0x7f020017;
        public static final int abs__spinner_default_holo_dark=0x7f020018;
        public static final int abs__spinner_default_holo_light=0x7f020019;
        public static final int abs__spinner_disabled_holo_dark=0x7f02001a;
        public static final int abs__spinner_disabled_holo_light=0x7f02001b;
        public static final int abs__spinner_focused_holo_dark=0x7f02001c;
        public static final int abs__spinner_focused_holo_light=0x7f02001d;
        public static final int abs__spinner_pressed_holo_dark=0x7f02001e;
        public static final int abs__spinner_pressed_holo_light=0x7f02001f;
        public static final int abs__tab_indicator_holo=0x7f020020;
        public static final int abs__tab_selected_focused_holo=0x7f020021;
        public static final int abs__tab_selected_holo=0x7f020022;
        public static final int abs__tab_selected_pressed_focused_holo=0x7f020023;
        public static final int abs__tab_selected_pressed_holo=0x7f020024;
        public static final int abs__tab_unselected_focused_holo=0x7f020025;
        public static final int abs__tab_unselected_holo=0x7f020026;
        public static final int abs__tab_unselected_pressed_focused_holo=0x7f020027;
        public static final int abs__tab_unselected_pressed_holo=0x7f020028;
        public static final int close=0x7f020029;
        public static final int facebook_icon=0x7f02002a;
        public static final int ic_dialog=0x7f02002b;
        public static final int ic_launcher=0x7f02002c;
        public static final int icon=0x7f02002d;
        public static final int pin=0x7f02002e;
        public static final int splash=0x7f02002f;
        public static final int splash_init=0x7f020030;
    }
    public static final class id {
        public static final int abs__action_bar=0x7f05001b;
        public static final int abs__action_bar_container=0x7f05001a;
        public static final int abs__action_bar_subtitle=0x7f050017;
        public static final int abs__action_bar_title=0x7f050016;
        public static final int abs__action_menu_presenter=0x7f050009;
        public static final int abs__actions=0x7f05000b;
        public static final int abs__content=0x7f05001c;
        public static final int abs__custom=0x7f05000e;
        public static final int abs__home=0x7f050011;
        public static final int abs__home_wrapper=0x7f05000a;
        public static final int abs__imageButton=0x7f050018;
        public static final int abs__iprogress=0x7f05000c;
        public static final int abs__nav_list=0x7f05000d;
        public static final int abs__nav_tabs=0x7f05000f;
        public static final int abs__nav_tabs_layout=0x7f050012;
        public static final int abs__tab=0x7f050014;
        public static final int abs__tab_custom=0x7f050015;
        public static final int abs__tab_icon=0x7f050013;
        public static final int abs__textButton=0x7f050019;
        public static final int abs__up=0x7f050010;
        public static final int homeAsUp=0x7f050006;
        public static final int linearLayout1=0x7f05001d;
        public static final int listMode=0x7f050002;
        public static final int normal=0x7f050001;
        public static final int showCustom=0x7f050008;
        public static final int showHome=0x7f050005;
        public static final int showTitle=0x7f050007;
        public static final int tabMode=0x7f050003;
        public static final int useLogo=0x7f050004;
        public static final int webPlayerWrapper=0x7f05001e;
        public static final int wrap_content=0x7f050000;
    }
    public static final class integer {
        public static final int abs__max_action_buttons=0x7f080000;
    }
    public static final class layout {
        public static final int abs__action_bar=0x7f030000;
        public static final int abs__action_bar_home=0x7f030001;
        public static final int abs__action_bar_inline=0x7f030002;
        public static final int abs__action_bar_tab_layout=0x7f030003;
        public static final int abs__action_bar_title_item=0x7f030004;
        public static final int abs__action_menu_item_layout=0x7f030005;
        public static final int abs__action_menu_layout=0x7f030006;
        public static final int abs__screen_action_bar=0x7f030007;
        public static final int abs__screen_action_bar_overlay=0x7f030008;
        public static final int abs__screen_simple=0x7f030009;
        public static final int abs__simple_spinner_item=0x7f03000a;
        public static final int downloader=0x7f03000b;
        public static final int main=0x7f03000c;
    }
    public static final class string {
        public static final int abs__tab_under_ab_tag=0x7f040002;
        public static final int app_name=0x7f040001;
        public static final int audio_extention=0x7f040011;
        public static final int audio_meta_extention=0x7f040012;
        public static final int connectionError=0x7f040005;
        public static final int download_button=0x7f040015;
        public static final int download_path=0x7f040009;
        public static final int downloaderUpdateWelcome=0x7f040004;
        public static final int downloaderWelcome=0x7f040003;
        public static final int fileNotFound=0x7f040007;
        public static final int file_url=0x7f04000e;
        public static final int hello=0x7f040000;
        public static final int incompatible_flash_version_message=0x7f040013;
        public static final int loading_pages_message=0x7f040014;
        public static final int log_tag=0x7f04000f;
        public static final int not_now_button=0x7f040016;
        public static final int player_filename=0x7f04000d;
        public static final int recording_directory=0x7f040010;
        public static final int supportedAdobeFlashVersionNotInstalledError=0x7f040006;
        public static final int temp_filename=0x7f04000b;
        public static final int temp_path=0x7f04000a;
        public static final int unknownHost=0x7f040008;
        public static final int versionfilename=0x7f04000c;
    }
    public static final class style {
        public static final int Internal_Widget_Sherlock_ActionBar=0x7f0a001c;
        public static final int Internal_Widget_Sherlock_Light_ActionBar=0x7f0a001d;
        public static final int TextAppearance_Widget_Subtitle=0x7f0a001b;
        public static final int TextAppearance_Widget_Title=0x7f0a001a;
        public static final int Theme_Sherlock=0x7f0a0000;
        public static final int Theme_Sherlock_Light=0x7f0a000d;
        public static final int Widget_Sherlock_ActionBar_TabBar=0x7f0a0001;
        public static final int Widget_Sherlock_ActionBar_TabText=0x7f0a0003;
        public static final int Widget_Sherlock_ActionBar_TabView=0x7f0a0002;
        public static final int Widget_Sherlock_ActionButton=0x7f0a0004;
        public static final int Widget_Sherlock_ActionButton_CloseMode=0x7f0a0006;
        public static final int Widget_Sherlock_ActionButton_Home=0x7f0a0007;
        public static final int Widget_Sherlock_ActionButton_Overflow=0x7f0a0008;
        public static final int Widget_Sherlock_Light_ActionBar_TabBar=0x7f0a000e;
        public static final int Widget_Sherlock_Light_ActionBar_TabText=0x7f0a0010;
        public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse=0x7f0a001e;
        public static final int Widget_Sherlock_Light_ActionBar_TabView=0x7f0a000f;
        public static final int Widget_Sherlock_Light_ActionButton=0x7f0a0011;
        public static final int Widget_Sherlock_Light_ActionButton_CloseMode=0x7f0a0016;
        public static final int Widget_Sherlock_Light_ActionButton_Home=0x7f0a0012;
        public static final int Widget_Sherlock_Light_ActionButton_Overflow=0x7f0a0013;
        public static final int Widget_Sherlock_Light_ListPopupWindow=0x7f0a0018;
        public static final int Widget_Sherlock_Light_ListView_DropDown=0x7f0a0017;
        public static final int Widget_Sherlock_Light_PopupMenu=0x7f0a0019;
        public static final int Widget_Sherlock_Light_Spinner=0x7f0a0015;
        public static final int Widget_Sherlock_Light_TextView_SpinnerItem_ActionBar=0x7f0a0014;
        public static final int Widget_Sherlock_ListPopupWindow=0x7f0a000a;
        public static final int Widget_Sherlock_ListView_DropDown=0x7f0a000b;
        public static final int Widget_Sherlock_PopupMenu=0x7f0a000c;
        public static final int Widget_Sherlock_Spinner=0x7f0a0005;
        public static final int Widget_Sherlock_TextView_SpinnerItem_ActionBar=0x7f0a0009;
    }
    public static final class styleable {
        public static final int SherlockTheme_abBackground=32;
        public static final int SherlockTheme_abBackgroundStacked=33;
        public static final int SherlockTheme_abCustomNavigationLayout=34;
        public static final int SherlockTheme_abDisplayOptions=24;
        public static final int SherlockTheme_abDivider=31;
        public static final int SherlockTheme_abHeight=35;
        public static final int SherlockTheme_abHomeLayout=36;
        public static final int SherlockTheme_abIcon=29;
        public static final int SherlockTheme_abIndeterminateProgressStyle=38;
        public static final int SherlockTheme_abItemPadding=40;
        public static final int SherlockTheme_abLogo=30;
        public static final int SherlockTheme_abNavigationMode=23;
        public static final int SherlockTheme_abProgressBarPadding=39;
        public static final int SherlockTheme_abProgressBarStyle=37;
        public static final int SherlockTheme_abSubtitle=26;
        public static final int SherlockTheme_abSubtitleTextStyle=28;
        public static final int SherlockTheme_abTitle=25;
        public static final int SherlockTheme_abTitleTextStyle=27;
        public static final int SherlockTheme_actionBarSize=7;
        public static final int SherlockTheme_actionBarTabBarStyle=3;
        public static final int SherlockTheme_actionBarTabStyle=2;
        public static final int SherlockTheme_actionBarTabTextStyle=4;
        public static final int SherlockTheme_actionButtonStyle=1;
        public static final int SherlockTheme_actionDropDownStyle=0;
        public static final int SherlockTheme_actionHomeButtonStyle=6;
        public static final int SherlockTheme_actionMenuTextAppearance=8;
        public static final int SherlockTheme_actionMenuTextColor=9;
        public static final int SherlockTheme_actionModeBackground=11;
        public static final int SherlockTheme_actionModeCloseButtonStyle=10;
        public static final int SherlockTheme_actionModeCloseDrawable=12;
        public static final int SherlockTheme_actionOverflowButtonStyle=5;
        public static final int SherlockTheme_actionSpinnerItemStyle=18;
        public static final int SherlockTheme_dropDownListViewStyle=15;
        public static final int SherlockTheme_dropdownListPreferredItemHeight=17;
        public static final int SherlockTheme_homeAsUpIndicator=13;
        public static final int SherlockTheme_popupMenuStyle=16;
        public static final int SherlockTheme_selectableItemBackground=14;
        public static final int SherlockTheme_windowActionBar=20;
        public static final int SherlockTheme_windowActionBarOverlay=21;
        public static final int SherlockTheme_windowActionModeOverlay=22;
        public static final int SherlockTheme_windowNoTitle=19;
        public static final int[] SherlockTheme={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
            0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
            0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
            0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027,
            0x7f010028
        };
    }
}
