package com.taltaria.Utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


/**
 * General string utilities.
 */
public class StringUtils
{
    
    /**
     * Replaces all occurrences of the substring
     * in the passed-in String with the replacement-String.
     * @param source The string in which replacements are to take place.
     * @param match The string to be replaced.
     * @param replacement The string to substitute for the match.
     * @return The new string, with replacements made.
     */
    public static String replaceAll( String source, String match, String replacement )
    {
        if ( source == null || match == null || replacement == null )
        {
            throw new IllegalArgumentException( "null strings not allowed" );
        }

        // An empty match is rejected because indexOf("", pos) returns pos itself, so oldPos would
        // never advance and the loop would not end.
        if ( match.length() <= 0 )
        {
            throw new IllegalArgumentException
                ( "match must not be empty" );
        }

        StringBuffer buffer = new StringBuffer( source.length() + 10 );

        int oldPos = 0;
        while ( true )
        {
            int newPos = source.indexOf( match, oldPos );
            if ( newPos < 0 )
            {
                // Add remainder and quit.
                buffer.append( source.substring( oldPos ) );
                break;
            }
            buffer.append( source.substring( oldPos, newPos ) );
            buffer.append( replacement );
            // The search resumes after the replaced text, so matches never overlap: replacing "aa"
            // in "aaa" with "b" gives "ba".
            oldPos = newPos + match.length();
        }

        return( buffer.toString() );
    }

    
    /**
     * Compares two strings character by character, and returns the 
     * last position at which the two strings still match.
     *
     * @param string1 The first string to be compared.
     * @param string2 The second string to be compared.
     * @return The position before the first difference, or the last index
     *         of the shorter string if no difference is found.
     */
    public static int compare( String string1, String string2 )
    {
        int ii;
    
        // Both arguments must be non-null. The result is the last index where the strings still
        // agree, or -1 when the first characters differ or either string is empty. For example,
        // "abc" against "abd" gives 1, and "ab" against "abc" also gives 1.
        int endIndex = Math.min( string1.length(), string2.length() );
        for ( ii = 0; ii < endIndex; ii++ )
        {
            if ( string1.charAt( ii ) != string2.charAt( ii ) )
            {
                // Here is the first difference.
                return( ii - 1 );
            }
        }
    
        return( ii - 1 );
    }

    /**
     * Converts the character at a specific position to lower case.
     *
     * @param string The string to be converted.
     * @param fromPosition The position to convert.
     * @return The converted String.
     */
    public static String lowerCase( String string, int fromPosition )
    {
        // -1 is never greater than a valid fromPosition, so the three-argument form turns it into
        // exactly one character.
        return( lowerCase( string, fromPosition, -1 ) );
    }
    
    /**
     * Converts a range of positions of a string to lower case.
     * @param string The string to be converted.
     * @param fromPosition The position to begin at.
     * @param toPosition The position to end at.
     * @return The converted String.
     */
    public static String lowerCase( String string, int fromPosition, int toPosition )
    {
        StringBuffer buffer = new StringBuffer( string );
    
        // fromPosition is inclusive and toPosition exclusive. Any index past the end of the string
        // throws from charAt.
        if ( toPosition <= fromPosition )
        {
            // Convert at least one character.
            toPosition = fromPosition + 1;
        }
    
        for ( int ii = fromPosition; ii < toPosition; ii++ )
        {
            char character = buffer.charAt( ii );
            buffer.setCharAt( ii, Character.toLowerCase( character ) );
        }
        return( buffer.toString() );
    }
    
    
    /**
     * Convert an object to a printed form that shows the name 
     * followed by a colon, then the toString() of the object.
     * If the object is an array, a collection or map, it is shown
     * recursively one element per line.
     * @param name The name of the field being shown.
     * @param field The object.
     */
    public static String fieldToString(String name, Object field)
    {
        StringBuffer buffer = new StringBuffer();
        // Arrays, collections and maps recurse back through this method. Nested containers
        // therefore get labels like "name 0 1: value", one per line, with no newline after the
        // last.
        if (field == null)
        {
            buffer.append(name + ": " + "null");
        }
        else if (field.getClass().isArray())
        {
            arrayToString(name, field, buffer);
        }
        else if (field instanceof Collection)
        {
            collectionToString(name, field, buffer);
        }
        else if (field instanceof Map)
        {
            mapToString(name, field, buffer);
        }
        else
        {
            buffer.append(name + ": " + field.toString());
        }
        return ( buffer.toString() );
    }
    
    private static void arrayToString(String name, Object field, StringBuffer buffer)
    {
        int length = Array.getLength(field);
        if (length <= 0)
        {
            buffer.append(name + ": " + "empty");
        }
        else
        {
            for (int ii = 0; ii < length; ii++)
            {
                buffer.append(fieldToString(name + " " + ii, Array.get(field, ii)));
                if (ii < length - 1)
                {
                    buffer.append("\n");
                }
            }
        }
    }
    
    private static void collectionToString(String name, Object field, StringBuffer buffer)
    {
        // The collection is copied into a List so its elements can be addressed by index. The
        // order follows the collection's iterator.
        List list = new ArrayList((Collection) field);
        if (list.size() <= 0)
        {
            buffer.append(name + ": " + "empty");
        }
        else
        {
            for (int ii = 0; ii < list.size(); ii++)
            {
                buffer.append(fieldToString(name + " " + ii, list.get(ii)));
                if (ii < list.size() - 1)
                {
                    buffer.append("\n");
                }
            }
        }
    }
    
    private static void mapToString(String name, Object field, StringBuffer buffer)
    {
        if (((Map) field).size() <= 0)
        {
            buffer.append(name + ": " + "empty");
        }
        else
        {
            int ii = 0;
            Object key;
            Object value;
            // Entries appear in the map's key iteration order. ii only decides whether a newline
            // follows, so none is written after the last entry.
            Iterator keys = ((Map) field).keySet().iterator();
            while (keys.hasNext())
            {
                key = keys.next();
                value = ((Map) field).get(key);
                buffer.append(fieldToString(name + " " + key, value));
                if (ii < ((Map) field).size() - 1)
                {
                    buffer.append("\n");
                }
                ii++;
            }
        }
    }
    
    
    /**
     * Append objects to a stringBuffer using String.valueOf().
     * A newline is appended after each object.
     * @param buffer The stringbuffer to receive the values.
     * @param data The objects to be appended.
     */
    public static void appendObjectsAsString(StringBuffer buffer, List data)
    {
        for (int ii = 0; ii < data.size(); ii++)
        {
            // Each element goes through String.valueOf, so a null element prints as "null". Every
            // element, including the last, is followed by a newline.
            buffer.append(data.get(ii));
            buffer.append("\n");
        }
    }
    
    
    /**
     * Writes tabs to a stringBuffer.
     * @param buffer The stringbuffer to receive the tabs.
     * @param number The number of tabs to add.
     */
    public static void appendTabs(StringBuffer buffer, int number)
    {
        // A zero or negative count appends nothing.
        for (int ii = 0; ii < number; ii++)
        {
            buffer.append("\t");
        }
    }
    
    
    /**
     * Splits a string based on the given separator
     * @param string              The string to split.
     * @param delim               The string to consider as separator for splitting.
     * @param trimTokens  true if to trim each token.
     * @return An array of tokens that where separated by the delimiter.
     *         Empty tokens are returned as null. If no matches were found, an array
     *         of one token is returned which is the input string.
     */
    public static String[] split( String string, String delim, boolean trimTokens )
    {
        int prevPos = 0 ;
        ArrayList resultList = new ArrayList();

        int pos;
        // Unlike String.split, delim is matched literally, not as a regular expression. The loop
        // stops once prevPos reaches the end, so a trailing delimiter adds no empty token: "a,,b,"
        // split on "," gives {"a", null, "b"}.
        while ( ( - 1 != ( pos = string.indexOf( delim, prevPos ) ) )
                && ( prevPos < string.length() ) )
        {
            String token = string.substring( prevPos, pos );
            if( trimTokens )
            {
                token = token.trim();
            }
            if( 0 == token.length() )
            {
                token = null ;
            }
            resultList.add( token );
            prevPos = pos + delim.length() ;
        }
        // An empty input string yields an empty array, not a one-element array.
        if ( prevPos < string.length() )
        {
            String token = string.substring( prevPos );
            if( trimTokens )
            {
                token = token.trim();
            }
            if( 0 == token.length() )
            {
                token = null ;
            }
            resultList.add( token );            
        }
        return( ( String[] )( resultList.toArray
            ( new String[ resultList.size() ] ) ) );      
    }

    
    /**
     * Counts the number of times a pattern shows up in a string.
     * @param string The string to search for pattern matches.
     * @param pattern The pattern to find.
     * @return The number of times the pattern is found in the string.
     */
    public static int countMatches( String string, String pattern )
    {
        if ( string == null ||
             pattern == null )
        {
            return( 0 );
        }
        
        if ( string.length() <= 0 ||
             pattern.length() <= 0 )
        {
            return( 0 );
        }
        
        int pos = 0;
        int numMatches = 0;
        // Counting resumes after each match, so matches never overlap: "aaaa" with "aa" counts 2.
        while ( pos <= string.length() - pattern.length() )
        {
            pos = string.indexOf( pattern, pos );
            if ( -1 == pos )
            {
                // No more matches.
                return( numMatches );
            }
            numMatches++;
            pos += pattern.length();
        }
        
        return( numMatches );
    }

    
    /**
     * Determines if the two strings match exactly.
     * @param source The string to search in.
     * @param pattern The pattern to search for.
     * @param caseSensitive Whether case differences count.
     * @return True if the match is exact.
     */
    public static boolean matchesExact( String source, String pattern, boolean caseSensitive )
    {
        // Both arguments must be non-null. toLowerCase() without an argument uses the default
        // locale.
        if ( !caseSensitive )
        {
            source = source.toLowerCase();
            pattern = pattern.toLowerCase();
        }
        
        return( source.equals( pattern ) );
    }

    
    /**
     * Determines if the pattern string is found in the source string.
     * @param source The string to search in.
     * @param pattern The pattern to search for.
     * @param caseSensitive Whether case differences count.
     * @return True if the pattern is matched.
     */
    public static boolean matchesContains( String source, String pattern, boolean caseSensitive )
    {
        if ( !caseSensitive )
        {
            source = source.toLowerCase();
            pattern = pattern.toLowerCase();
        }
        
        // An empty pattern always matches.
        int matchIndex = source.indexOf( pattern );
        return( -1 != matchIndex );        
    }

    
    /**
    * Check whether s is null, or if empty, if so, return true. 
     * @param s String to check
     * @return boolean whether s is null or empty
    */
    static public boolean isEmptyOrNull(String s)
    {
        return (s == null ||
                s.length() <= 0);
    }

    
    /**
     * If the string is empty, return null.
     */
    public static String emptyStringToNull( String s )
    {
        if ( isEmptyOrNull( s ) )
        {
            return ( null );
        }
        return ( s );
    }
    
    /**
     * Convert a number to a string of at least two digits,
     *      padded with a starting zero, i.e.:
     *           4 -> 04
     *           16 -> 16
     * @param n int with numerical value 
     * @return String representation of n padded with zeros 
     */
    static public String pad(int n)
    {
    	return n >= 10 ? String.valueOf(n) : "0" + String.valueOf( n );
    }

	/**
	 * Receive Delimited string and look for aString in the delimited string.
	 * @param delimitedStringToCheck
	 * @param stringToMatch
	 * @param delimiter
	 * @return true if found otherwise false
	 */
	public static boolean isStringInDelimted(String delimitedStringToCheck, String stringToMatch, String delimiter) 
	{
		if (isEmptyOrNull(delimitedStringToCheck))
		{
			return false;
		}
		
		// String.split treats delimiter as a regular expression, so characters such as "|" or "."
		// need escaping, and trailing empty fragments are dropped. A null stringToMatch never
		// matches.
		String[] stringsToMatchFragments = delimitedStringToCheck.split(delimiter);
		for (int i = 0; i < stringsToMatchFragments.length; i++) 
		{
			if(stringsToMatchFragments[i].equals(stringToMatch))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Receive Delimited List1 string and comma delimited List2 
	 * and check whether any element of List1 is found in List2
	 * @param list1String
	 * @param list2String
	 * @param delimiter
	 * @return true if found matched otherwise false
	 */
	public static boolean isDelimtedStringInDelimted(String list1String, String list2String, String delimiter)
	{
		if (isEmptyOrNull(list1String))
		{
			return false;
		}
		
		String[] list1elements = list1String.split(delimiter);
		for (int i = 0; i < list1elements.length; i++) 
		{
			// list2String is always split on a comma here; delimiter applies only to list1String.
			if(isStringInDelimted(list2String,list1elements[i] , ","))//TODO: get delimter from outside
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Turns the whole text into one link to link. Does nothing when tv is null or when text or
	 * link is null or empty.
	 */
	public static void loadLinkIntoTextView(TextView tv, String text, String link)
	{
		if (null != tv && !isEmptyOrNull(text) && !isEmptyOrNull(link) )
		{
			SpannableString ss = new SpannableString(text);
			int start = 0;
			int end  = text.length();
			ss.setSpan(new URLSpan(link), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv.setText(ss);
			// Without LinkMovementMethod the TextView does not respond to taps on the URLSpan.
			tv.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}
	
   // convert a string of escaped Hebrew code points to Hebrew letters
   public static String convertUnicodeToUtf8(String s)
   { 
	  String resultS = "";
	    
	try 
	{
		
		s = s.trim();
		// Words are separated by single spaces. Two spaces in a row give an empty word, whose
		// substring(0, 1) throws and sends control to the catch below.
		String[] stringArr = s.split(" ");
		for (String word : stringArr)
		{
			// A leading backslash is added so each word divides into six-character chunks of the
			// form backslash, "u", four hex digits.
			if (!word.substring(0, 1).equals("\\"))
			{
				word = "\\" + word;						
			}		
			
			// Only whole six-character chunks are consumed; a remainder of five or fewer
			// characters is not appended.
			while (word.length() > 5)
			{
		  		  String letter = word.substring(0, 6);
		  		  word = word.substring(6, word.length());

		  		// The second form of each test accepts a chunk whose backslash follows the code
		  		// instead of preceding it.
		  		if (((letter.equals("\\u05d0"))) || (letter.equals("u05d0\\"))) { resultS+="א"; continue;}
		  		if (((letter.equals("\\u05d1"))) || (letter.equals("u05d1\\"))) { resultS+="ב"; continue;}
		  		if (((letter.equals("\\u05d2"))) || (letter.equals("u05d2\\"))) { resultS+="ג"; continue;}
		  		if (((letter.equals("\\u05d3"))) || (letter.equals("u05d3\\"))) { resultS+="ד"; continue;}
		  		if (((letter.equals("\\u05d4"))) || (letter.equals("u05d4\\"))) { resultS+="ה"; continue;}
		  		if (((letter.equals("\\u05d5"))) || (letter.equals("u05d5\\"))) { resultS+="ו"; continue;}
		  		if (((letter.equals("\\u05d6"))) || (letter.equals("u05d6\\"))) { resultS+="ז"; continue;}
		  		if (((letter.equals("\\u05d7"))) || (letter.equals("u05d7\\"))) { resultS+="ח"; continue;}
		  		if (((letter.equals("\\u05d8"))) || (letter.equals("u05d8\\"))) { resultS+="ט"; continue;}
		  		if (((letter.equals("\\u05d9"))) || (letter.equals("u05d9\\"))) { resultS+="י"; continue;}
		  		if (((letter.equals("\\u05da"))) || (letter.equals("u05da\\"))) { resultS+="ך"; continue;}
		  		if (((letter.equals("\\u05db"))) || (letter.equals("u05db\\"))) { resultS+="כ"; continue;}
		  		if (((letter.equals("\\u05dc"))) || (letter.equals("u05dc\\"))) { resultS+="ל"; continue;}
		  		if (((letter.equals("\\u05dd"))) || (letter.equals("u05dd\\"))) { resultS+="ם"; continue;}
		  		if (((letter.equals("\\u05de"))) || (letter.equals("u05de\\"))) { resultS+="מ"; continue;}
		  		if (((letter.equals("\\u05df"))) || (letter.equals("u05df\\"))) { resultS+="ן"; continue;}
		  		if (((letter.equals("\\u05e0"))) || (letter.equals("u05e0\\"))) { resultS+="נ"; continue;}
		  		if (((letter.equals("\\u05e1"))) || (letter.equals("u05e1\\"))) { resultS+="ס"; continue;}
		  		if (((letter.equals("\\u05e2"))) || (letter.equals("u05e2\\"))) { resultS+="ע"; continue;}
		  		if (((letter.equals("\\u05e3"))) || (letter.equals("u05e3\\"))) { resultS+="ף"; continue;}
		  		if (((letter.equals("\\u05e4"))) || (letter.equals("u05e4\\"))) { resultS+="פ"; continue;}
		  		if (((letter.equals("\\u05e5"))) || (letter.equals("u05e5\\"))) { resultS+="ץ"; continue;}
		  		if (((letter.equals("\\u05e6"))) || (letter.equals("u05e6\\"))) { resultS+="צ"; continue;}
		  		if (((letter.equals("\\u05e7"))) || (letter.equals("u05e7\\"))) { resultS+="ק"; continue;}
		  		if (((letter.equals("\\u05e8"))) || (letter.equals("u05e8\\"))) { resultS+="ר"; continue;}
		  		if (((letter.equals("\\u05e9"))) || (letter.equals("u05e9\\"))) { resultS+="ש"; continue;}
		  		if (((letter.equals("\\u05ea"))) || (letter.equals("u05ea\\"))) { resultS+="ת"; continue;}
		  		if (((letter.equals("\\u05f3"))) || (letter.equals("u05f3\\"))) { resultS+="'"; continue;} // ' - apostrophe
		  		// A chunk that matches no entry is copied through unchanged.
		  		resultS+=letter;
			}
			// A space follows every word, including the last, so every successful result ends with
			// a space.
			resultS+=" ";
		}
	
		
	} catch (Exception e) 
	{
		// Any failure returns this fixed marker string instead of a partial result.
		return "טעות!";
	}
  
	return resultS;

  }
   
   // flip String
    public static String flipString(String s)
	{
		String newString = "";
		for (int i = s.length()-1;i>=0;i--)
		{
			newString+=s.charAt(i);
		}
		return newString;	
	}

	
}
