/*
 * Static conversion helpers: packing and unpacking little-endian 16- and 32-bit values, reading
 * and changing single bits in byte arrays, mapping numeric codes to display names, parsing dates
 * and turning durations into compact strings. A percent converts two ways. One is a table lookup
 * through levelTable to a curve level (toCurveValue and fromCurveValue). The other is a linear
 * voltage formula to a 10-bit raw value (percentToRaw and rawToPercent), chosen by the shared
 * curveMode field. No call order is needed; setBit and clearBit change the byte array passed to
 * them in place.
 */
package com.bellavex.eosmanager.eos.codec;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

// Helpers
public class ValueConverter {
    /**
     * Uppercase hexadecimal digit characters, so HEX_DIGITS[n] gives the digit for a nibble value
     * n from 0 to 15.
     */
    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    /**
     * Lookup table for toCurveValue and fromCurveValue: entry i is the level for percent values
     * i*10 through i*10+9. Values start at 0 and never decrease, which the first-greater search in
     * fromCurveValue depends on.
     */
    static int[] levelTable = { 0, 210, 274, 311, 337, 358, 374, 388, 401, 411, 421, 430, 438, 445,
            452, 458, 464, 470, 475, 480, 485, 489, 493, 497, 501, 505, 509, 512, 515, 519, 522, 525,
            528, 530, 533, 536, 538, 541, 543, 546, 548, 550, 552, 555, 557, 559, 561, 563, 565, 567,
            568, 570, 572, 574, 575, 577, 579, 580, 582, 584, 585, 587, 588, 590, 591, 592, 594, 595,
            597, 598, 599, 601, 602, 603, 604, 606, 607, 608, 609, 610, 611, 613, 614, 615, 616, 617,
            618, 619, 620, 621, 622, 623, 624, 625, 626, 627, 628, 629, 630, 631, 632, 633, 634, 635,
            635, 636, 637, 638, 639, 640, 641, 641, 642, 643, 644, 645, 645, 646, 647, 648, 649, 649,
            650, 651, 652, 652, 653, 654, 654, 655, 656, 657, 657, 658, 659, 659, 660, 661, 661, 662,
            663, 663, 664, 665, 665, 666, 667, 667, 668, 668, 669, 670, 670, 671, 671, 672, 673, 673,
            674, 674, 675, 675, 676, 677, 677, 678, 678, 679, 679, 680, 680, 681, 682, 682, 683, 683,
            684, 684, 685, 685, 686, 686, 687, 687, 688, 688, 689, 689, 690, 690, 691, 691, 692, 692,
            693, 693, 694, 694, 694, 695, 695, 696, 696, 697, 697, 698, 698, 699, 699, 699, 700, 700,
            701, 701, 702, 702, 702, 703, 703, 704, 704, 704, 705, 705, 706, 706, 707, 707, 707, 708,
            708, 709, 709, 709, 710, 710, 711, 711, 711, 712, 712, 712, 713, 713, 714, 714, 714, 715,
            715, 715, 716, 716, 717, 717, 717, 718, 718, 718, 719, 719, 719, 720, 720, 720, 721, 721,
            721, 722, 722, 722, 723, 723, 724, 724, 724, 725, 725, 725, 726, 726, 726, 726, 727, 727,
            727, 728, 728, 728, 729, 729, 729, 730, 730, 730, 731, 731, 731, 732, 732, 732, 732, 733,
            733, 733, 734, 734, 734, 735, 735, 735, 735, 736, 736, 736, 737, 737, 737, 738, 738, 738,
            738, 739, 739, 739, 740, 740, 740, 740, 741, 741, 741, 741, 742, 742, 742, 743, 743, 743,
            743, 744, 744, 744, 744, 745, 745, 745, 746, 746, 746, 746, 747, 747, 747, 747, 748, 748,
            748, 748, 749, 749, 749, 749, 750, 750, 750, 750, 751, 751, 751, 751, 752, 752, 752, 752,
            753, 753, 753, 753, 754, 754, 754, 754, 755, 755, 755, 755, 756, 756, 756, 756, 756, 757,
            757, 757, 757, 758, 758, 758, 758, 759, 759, 759, 759, 759, 760, 760, 760, 760, 761, 761,
            761, 761, 762, 762, 762, 762, 762, 763, 763, 763, 763, 763, 764, 764, 764, 764, 765, 765,
            765, 765, 765, 766, 766, 766, 766, 766, 767, 767, 767, 767, 768, 768, 768, 768, 768, 769,
            769, 769, 769, 769, 770, 770, 770, 770, 770, 771, 771, 771, 771, 771, 772, 772, 772, 772,
            772, 773, 773, 773, 773, 773, 774, 774, 774, 774, 774, 775, 775, 775, 775, 775, 776, 776,
            776, 776, 776, 776, 777, 777, 777, 777, 777, 778, 778, 778, 778, 778, 779, 779, 779,
            779, 779 };
    /**
     * Selects which linear formula percentToRaw and rawToPercent use; it is 2 here and no shown
     * code assigns it, so both methods use the 0.00625 / 0.424 pair.
     */
    private static int curveMode = 2;

    /**
     * Casts values from -1 to 255 to a byte, so 200 becomes -56; anything outside that range
     * returns -1, the same byte that inputs -1 and 255 produce.
     */
    public static byte toByte(int numInt)
    {
        if( numInt >= -1 && numInt <= 255 )
        {
            return (byte)numInt;
        }

        return -1;
    }

    /**
     * Masking undoes sign extension, so the byte -1 (0xFF) gives 255 while 127 stays 127.
     */
    public static int toUnsigned( byte b )
    {
        return ( b & 0xFF );
    }

    /**
     * Reads two bytes as a little-endian unsigned 16-bit value; null or any length other than 2
     * returns 0, which callers cannot tell apart from a real zero.
     */
    public static int bytesToUnsignedShort(byte[] array)
    {
        // sanity checks
        if( array == null )
        {
            return 0;
        }

        int len = array.length;
        if( len != 2 )
        {
            return 0;
        }

        // cumulate bytes
        int ret = 0;
        for( int i = 0; i < len; i++ )
        {
            // The 0xFF mask keeps a negative byte from sign-extending; for {0x34, 0x12} the loop
            // adds 0x34 and 0x1200 to give 0x1234 (4660).
            ret += ( ( ( (long)array[i] ) & 0xFFL ) << ( 8 * i ) );
        }

        // success quit
        return ret;
    }

    /**
     * Bits are numbered from the least significant bit of data[0] upward, so pos 10 reads bit 2 of
     * data[1]; the result is 0 or 1.
     */
    public static int getBit( byte[] data, int pos )
    {
        final int posByte = pos / 8;
        final int posBit = pos % 8;

        // Shift binds tighter than &, so this is (byte >> posBit) & 1, and the sign bits pulled in
        // by the shift are masked away.
        int value = data[posByte] >> posBit & 1;
        return value;
    }

    /**
     * Returns min, max and truncated mean of the list; a null or empty list yields min
     * Long.MAX_VALUE, max Long.MIN_VALUE and average 0.
     */
    public static Stats computeStats( ArrayList<Long> list )
    {
        Stats s = new Stats();
        s.min = Long.MAX_VALUE;
        s.max = Long.MIN_VALUE;
        s.average = 0;
        if( list == null || list.isEmpty() )
            return s;

        // Summing in a double keeps a sum of large longs from wrapping; the cast below truncates,
        // so [1, 2, 4] gives 7 / 3 = 2.33 and average 2.
        double average = 0;
        for( long value : list )
        {
            s.min = Math.min( s.min, value );
            s.max = Math.max( s.max, value );
            average += value;
        }
        s.average = (long)( average / list.size() );
        return s;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone; when parsing throws ParseException it
     * is swallowed and the current time, created on the next line, is returned instead.
     */
    public static Date parseDateTime( String strD )
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
        Date date = new Date();
        try
        {
            date = dateFormat.parse( strD );
        }
        catch( ParseException e )
        {
        }
        return date;
    }

    /**
     * Packs the low 32 bits of x little-endian; higher bits are dropped and every 0xFF starting
     * byte is overwritten. Example: 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
     */
    public static byte[] longToBytes( long x )
    {
        byte[] array = new byte[]{ (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF };
        array[0] = (byte)( x & 0xFF );
        array[1] = (byte)( ( x >> 8 ) & 0xFF );
        array[2] = (byte)( ( x >> 16 ) & 0xFF );
        array[3] = (byte)( ( x >> 24 ) & 0xFF );
        return array;
    }

    /**
     * Alias of longToBytes; toLong below is the matching reverse.
     */
    public static byte[] toBytes( long x )
    {
        return longToBytes( x );
    }

    public static long toLong( byte[] array )
    {
        return bytesToLong( array );
    }

    /**
     * Inverse of longToBytes: reads four bytes little-endian into a value from 0 to 4294967295, so
     * {0xFF, 0xFF, 0xFF, 0xFF} gives 4294967295 rather than -1. Null or a length other than 4
     * returns 0.
     */
    public static long bytesToLong( byte[] array )
    {
        // sanity checks
        if( array == null )
        {
            return 0;
        }

        int len = array.length;
        if( len != 4 )
        {
            return 0;
        }

        // cumulate bytes
        long ret = 0;
        for( int i = 0; i < len; i++ )
        {
            ret += ( ( ( (long)array[i] ) & 0xFFL ) << ( 8 * i ) );
        }

        // success quit
        return ret;
    }

    /**
     * Maps an optic code to a display name. The long is cast to int first, so only its low 32 bits
     * are compared; unlisted codes give "Unknown".
     */
    public static String getOpticName( long optic )
    {
        String lightName;
        switch( (int)optic )
        {
            case 1:
                lightName = "Medium Beam";
                break;

            case 2:
                lightName = "Rectangular Beam";
                break;

            case 3:
                lightName = "Wide Beam";
                break;

            case 4:
                lightName = "Street Light 01";
                break;

            case 5:
                lightName = "Street Light 02";
                break;

            case 6:
                lightName = "Street Light 03";
                break;

            case 7:
                lightName = "No optic";
                break;

            default:
                lightName = "Unknown";
                break;
        }

        return lightName;
    }

    /**
     * Same as parseDateTime but for "yyyy-MM-dd", giving midnight of that day; unparsable text
     * again returns the current time.
     */
    public static Date parseDate( String strD )
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd" );
        Date date = new Date();
        try
        {
            date = dateFormat.parse( strD );
        }
        catch( ParseException e )
        {
        }
        return date;
    }

    /**
     * Packs the low 16 bits of x little-endian, the reverse of bytesToUnsignedShort; 0x1234 gives
     * {0x34, 0x12}.
     */
    public static byte[] shortToBytes( int x )
    {
        byte[] array = new byte[]{ (byte)0xFF, (byte)0xFF };
        array[0] = (byte)( x & 0xFF );
        array[1] = (byte)( ( x >> 8 ) & 0xFF );
        return array;
    }

    /**
     * Sets the bit that getBit reads at pos, changing the passed array in place; the returned
     * reference is that same array.
     */
    public static byte[] setBit( byte[] data, int pos )
    {
        final int posByte = pos / 8;
        final int posBit = pos % 8;

        byte oldByte = data[posByte];
        // The 0xFF mask widens the byte without sign bits before OR-ing in the single bit; the
        // cast back keeps only the low 8 bits.
        oldByte = (byte)( ( ( 0xFF ) & oldByte ) | ( 1 << posBit ) );
        data[posByte] = oldByte;
        return data;
    }

    /**
     * Codes 1 and 2 have names; every other value, after the int cast, gives "Unknown".
     */
    public static String getSymmetryName( long value )
    {
        String name;
        switch( (int)value )
        {
            case 1:
                name = "Symmetric";
                break;

            case 2:
                name = "Asymmetric";
                break;

            default:
                name = "Unknown";
                break;
        }

        return name;
    }

    /**
     * Clears a bit in place using getBit's numbering; pos 3 on a byte of 0x0F leaves 0x07.
     */
    public static byte[] clearBit( byte[] data, int pos )
    {
        final int posByte = pos / 8;
        final int posBit = pos % 8;

        byte oldByte = data[posByte];
        oldByte = (byte)( ( ( 0xFF ) & oldByte ) & ~( 1 << posBit ) );
        data[posByte] = oldByte;
        return data;
    }

    /**
     * Any code other than 1 or 2, including 0, is reported as "No PIR integrated" rather than
     * "Unknown".
     */
    public static String getPirName( long pirValue )
    {
        String pirName;

        switch( (int)pirValue )
        {
            case 1:
                pirName = "Normal";
                break;

            case 2:
                pirName = "XL";
                break;

            default:
                pirName = "No PIR integrated";
                break;
        }

        return pirName;
    }

    /**
     * Codes 1 to 3 name where the sensor sits; anything else gives "Unknown".
     */
    public static String getSensorLocationName( long value )
    {
        String name;
        switch( (int)value )
        {
            case 1:
                name = "Internal only";
                break;

            case 2:
                name = "External only";
                break;

            case 3:
                name = "Internal and external";
                break;

            default:
                name = "Unknown";
        }

        return name;
    }

    /**
     * Maps codes 1 to 4 to colour temperature labels; the codes are not in temperature order, so 3
     * is the lowest at 3000K.
     */
    public static String getColorTempName( long value )
    {
        String name;
        switch( (int)value )
        {
            case 1:
                name = "4000K";
                break;

            case 2:
                name = "5700K";
                break;

            case 3:
                name = "3000K";
                break;

            case 4:
                name = "5000K";
                break;

            default:
                name = "Unknown";
        }

        return name;
    }

    /**
     * Codes 1 to 5 map to short type strings; others give "Unknown".
     */
    public static String getTypeCode( long code )
    {
        String typeCode;
        switch( (int)code )
        {
            case 1:
                typeCode = "ES";
                break;

            case 2:
                typeCode = "T";
                break;

            case 3:
                typeCode = "N0";
                break;

            case 4:
                typeCode = "TX";
                break;

            case 5:
                typeCode = "L2";
                break;

            default:
                typeCode = "Unknown";
        }

        return typeCode;
    }

    /**
     * Maps a percent to a curve level by table lookup in steps of 10: 25 uses index 2 and gives
     * 274. Zero or below gives 0, and 5000 or above gives 780.
     */
    public static int toCurveValue( long percent )
    {
        if( percent <= 0 )
            return 0;
        if( percent >= 5000 )
            return 780;

        // Integer division floors, so 20 through 29 all use the same entry; the length check below
        // returns 780 for any index past the table's end.
        final int index = (int)percent / 10;
        if( index >= levelTable.length )
            return 780;
        return levelTable[index];
    }

    /**
     * Reverse of toCurveValue: scans for the first table entry greater than the level and returns
     * the previous index times 10, so level 300 stops at 311 (index 3) and returns 20.
     */
    public static int fromCurveValue( long levelValue )
    {
        if( levelValue <= 0 )
            return 0;
        if( levelValue >= 780 )
            return 5000;

        // Default used when no entry exceeds the level, for example 779, the largest value in the
        // table; it gives the last index times 10.
        int index = ( levelTable.length - 1 ) * 10;
        for( int i = 1; i < levelTable.length; ++i )
        {
            if( levelTable[i] > levelValue )
            {
                index = ( i - 1 ) * 10;
                break;
            }
        }
        return index;
    }

    /**
     * Alias for fromCurveValue.
     */
    public static int curveToPercent( long curveValue )
    {
        return fromCurveValue( curveValue );
    }

    /**
     * Converts a percent to a 10-bit raw reading through the linear voltage formula chosen by
     * curveMode. In mode 2, 100 gives 1.049 V, then 1.049 / 1.2 * 1023 = 894.3, rounded to 894; 0
     * gives 361.
     */
    public static int percentToRaw( long percent )
    {
        double pdc = 0.0, voltage = 0.0;

        switch( curveMode )
        {
            case 0:
                pdc = percent * 0.01;
                voltage = ( pdc + 0.5 ) * ( 2.0 / 3.0 );
                break;

            case 1:
                pdc = percent * 0.01;
                voltage = ( pdc + 0.6 ) * ( 2.0 / 3.0 );
                break;

            case 2:
                voltage = percent * 0.00625 + 0.424;
                break;

            default:
                break;
        }

        // scale to the 10-bit range with 1.2 as full scale
        long raw = (int)Math.round( voltage / 1.2 * 1023.0 );
        return (int)raw;
    }

    /**
     * Inverse of percentToRaw for the same curveMode: 894 gives 1.0487 V, then (1.0487 - 0.424) /
     * 0.00625 = 99.95, rounded to 100, so mode 2 round-trips this value.
     */
    public static int rawToPercent( long rawValue )
    {
        double pdc = 0.0, voltage = 0.0, percent = 0.0;

        switch( curveMode )
        {
            case 0:
                voltage = rawValue / 1023.0 * 1.2;
                pdc = ( voltage / ( 2.0 / 3.0 ) );
                percent = ( pdc - 0.5 ) / 0.01;
                break;

            case 1:
                voltage = rawValue / 1023.0 * 1.2;
                pdc = ( voltage / ( 2.0 / 3.0 ) );
                percent = ( pdc - 0.60 ) / 0.01;
                break;

            case 2:
                voltage = rawValue / 1023.0 * 1.2;
                percent = ( voltage - 0.424 ) / 0.00625;
                break;

            default:
                break;
        }

        return (int)Math.round( percent );
    }

    /**
     * Long.MAX_VALUE is shown as "unknown", the same value computeStats leaves in min for an empty
     * list. Other values are split into days, hours and minutes joined by "/", leaving out zero
     * parts: 1565 gives 1 day with 125 minutes left, then 2 hours and 5 minutes, so "1d/2h/5m".
     */
    public static String formatMinutes( long minutes )
    {
        if( minutes == Long.MAX_VALUE )
            return "unknown";
        if( minutes == 0 )
            return "0m";

        String result = "";
        int days = 0;
        int hours = 0;
        if( minutes > 1440 )
        {
            days = (int)( minutes / 1440 );
            minutes -= ( days * 1440 );
        }

        if( minutes > 60 )
        {
            hours = (int)( minutes / 60 );
            minutes -= ( hours * 60 );
        }
        int minutesLeft = (int)minutes;

        // A separator is added only after an earlier part was written, so the result has no
        // leading or trailing slash.
        if( days >= 1 )
            result = Integer.toString( days ) + "d";
        if( hours >= 1 )
        {
            if( days >= 1 )
                result += "/";
            result += Integer.toString( hours ) + "h";
        }
        if( minutesLeft >= 1 )
        {
            if( days >= 1 || hours >= 1 )
                result += "/";
            result += Integer.toString( minutesLeft ) + "m";
        }
        return result;
    }

    /**
     * Same layout as formatMinutes with seconds as the smallest unit: 3725 gives 1 hour with 125
     * seconds left, then 2 minutes and 5 seconds, so "1h/2m/5s".
     */
    public static String formatSeconds( long seconds )
    {
        if( seconds == Long.MAX_VALUE )
            return "unknown";
        if( seconds == 0 )
            return "0s";

        String result = "";
        int days = 0;
        int hours = 0;
        int minutes = 0;
        if( seconds > 3600 * 24 )
        {
            days = (int)( seconds / ( 3600 * 24 ) );
            seconds -= ( days * 3600 * 24 );
        }

        if( seconds > 3600 )
        {
            hours = (int)( seconds / 3600 );
            seconds -= ( hours * 3600 );
        }

        if( seconds > 60 )
        {
            minutes = (int)( seconds / 60 );
            seconds -= ( minutes * 60 );
        }
        int secondsLeft = (int)seconds;

        if( days >= 1 )
            result = Integer.toString( days ) + "d";
        if( hours >= 1 )
        {
            if( days >= 1 )
                result += "/";
            result += Integer.toString( hours ) + "h";
        }
        if( minutes >= 1 )
        {
            if( days >= 1 || hours >= 1 )
                result += "/";
            result += Integer.toString( minutes ) + "m";
        }
        if( secondsLeft >= 1 )
        {
            if( days >= 1 || hours >= 1 || minutes >= 1 )
                result += "/";
            result += Integer.toString( secondsLeft ) + "s";
        }
        return result;
    }

    /**
     * Result holder filled by computeStats, which overwrites all three Long.MAX_VALUE defaults
     * before returning.
     */
    public static class Stats
    {
        public long min = Long.MAX_VALUE;
        public long max = Long.MAX_VALUE;
        public long average = Long.MAX_VALUE;
    }
}
