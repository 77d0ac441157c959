/*
 * Holds app-wide constants (layout sizes, timeout values, keys for extras and preferences, and
 * service endpoint settings) plus enums naming response kinds and device types.
 */
package com.taltaria.Utils;

public class UtilsConsts {

	public static final int	APP_WIDE_BUTTON_HEIGHT = 35;
	public static final float APP_WIDE_FONT_SIZE = 12;
	/**
	 * Evaluates to 60000; the data-transfer timeout below is five times this, 300000.
	 */
	public static final int	APP_WIDE_SERVER_CONNECTION_TIMEOUT = 1*60*1000;
	public static final int	APP_WIDE_SERVER_DATA_TRANSFER_TIMEOUT = 5* 60 * 1000;
	public static final boolean APP_WIDE_IS_HIDDEN_NUMBER_DEFAULT = true; 
	public static final int CONTACTS_MANAGEMENT_TABLE_ROW_HEIGHT = 40;
	public static final int GROUPS_EDIT_TABLE_ROW_HIGHT = 30;
	/**
	 * Holds the same string as PREFENCES_KEY_APPLICATION_ID below.
	 */
	public static final String EXTRAS_KEY_APPLICATION_ID ="ApplicationId";
	public static final String EXTRAS_KEY_LOGIN_RESULT = "LoginResult";
	public static final String PREFERENCES_GROUP_APPLICATION_SETTINGS = "ApplicationSettings";
	public static final String PREFENCES_KEY_APPLICATION_ID = "ApplicationId";
	public static final String AGENT_PHONE_NUMBER = "0730000000";
	
	public static final String URL = "http://203.0.113.10:8081/SmsliMobileService.svc";
	public static final String METHOD_NAME = "helloto";
	public static final String SOAP_ACTION = "http://203.0.113.10:8081/SmsliMobileService.svc";
	public static final String NAMESPACE = "HelloRest";

	
	public enum ResponsesIds
	{
		DownloadData,
		UploadData
		;
	};
	
	public enum DeviceTypes
	{
		Android("Android"),
	    Iphone("Iphone"),
	    J2me("J2ME"),
	    Blackberry("Blackberry")
	    ;
		
		/**
		 * getCode returns this string, which can differ from name(): J2me yields "J2ME".
		 */
		private String code;
		
		DeviceTypes(String s)
		{
			this.code = s;			
		}
		
		public String getCode()
		{
			return this.code;
		}
	};
	

	//GUI
	public static final int GROUPS_EDIT_TABLE_ROW_BASE_ID = 0;
	/**
	 * The base IDs are 5000 apart, so offsets below 5000 added to each base stay in separate
	 * ranges.
	 */
	public static final int GROUPS_EDIT_TABLE_CHECKBOX_BASE_ID = 5000;	
	public static final int GROUPS_EDIT_TABLE_TEXTVIEW_GROUP_NAME_BASE_ID = 10000;
	

}
