package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import androidx.appcompat.app.AppCompatActivity;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.model.CurrencyModel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Silences the lint check that reports Activity subclasses missing from the manifest.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {


    /**
     * A single formatter is kept per activity instance and reused across calls. SimpleDateFormat
     * holds mutable parse state, so this method must not run on more than one thread at a time for
     * the same instance.
     */
    private SimpleDateFormat sdf;
    // Normalises date-time text to the yyyy-MM-dd HH:mm:ss pattern; text that cannot be parsed is returned unchanged.
    public String correctDates(String dateTs) {
        if (sdf == null) {
            // Locale.US keeps digits and separators ASCII whatever the device locale is, so stored
            // date text reads the same on every device.
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }
        try {
            // Input longer than 19 characters keeps only its first 19, which is exactly the length
            // of the pattern. For example "2021-03-04 05:06:07.123" becomes "2021-03-04 05:06:07".
            // If that prefix does not parse, the whole input is returned untouched, suffix
            // included.
            if (dateTs.length() > 19) {
                String dMmyyyy = dateTs.substring(0, 19);
                try {
                    Date convertedDate = sdf.parse(dMmyyyy);
                    if (convertedDate != null) {
                        // Parsing and formatting use the same instance and the same default time
                        // zone, so the wall-clock fields written out are the ones that were read
                        // in.
                        dateTs = sdf.format(convertedDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Input of exactly 19 characters skips parsing entirely and is returned as given,
                // even if it does not match the pattern.
                if (dateTs.length() < 19) {
                    Date convertedDate = null;
                    try {
                        // Shorter input is parsed as a whole. SimpleDateFormat reads numeric
                        // fields without requiring the padded width, so "2021-3-4 5:6:7" parses
                        // and is rewritten as "2021-03-04 05:06:07". Empty or non-matching text
                        // throws a ParseException, which is caught here, and the text comes back
                        // unchanged.
                        convertedDate = sdf.parse(dateTs);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (convertedDate != null) {
                        dateTs = sdf.format(convertedDate);
                    }
                }
            }
        } catch (Exception e) {
            // This outer catch covers a null argument. The NullPointerException from length()
            // lands here, and the method returns null instead of throwing.
            e.printStackTrace();
        }
        // The result is always the formatted value when parsing succeeded. Otherwise it is the
        // argument exactly as passed, including null and the empty string.
        return dateTs;
    }

    /**
     * Builds a new list on every call, so callers may sort or filter their copy without affecting
     * other callers. Each entry carries a flag drawable, a display name, a dial prefix that
     * includes the leading "+", and a two-letter region code.
     */
    public ArrayList<CurrencyModel> countryCodeList(){

        // Dial prefixes are not unique across entries. "+1" is shared by Canada and United States,
        // "+44" by United Kingdom, Guernsey and Isle of Man, "+61" by Australia, Christmas Island
        // and Cocos, "+358" by Finland and Åland Islands, and "+590" by three entries. A lookup by
        // prefix alone returns whichever match it reaches first in this order.
        ArrayList<CurrencyModel> list= new ArrayList<>();
        // Pakistan is added ahead of the alphabetical run, so it is always at index 0. Anything
        // that selects an entry by position depends on this order staying as it is.
        list.add(new CurrencyModel(R.drawable.flag_pakistan,"Pakistan","+92","PK"));
            list.add(new CurrencyModel(R.drawable.flag_afghanistan,"Afghanistan","+93","AF"));
            list.add(new CurrencyModel(R.drawable.flag_albania,"Albania","+355","AL"));
            list.add(new CurrencyModel(R.drawable.flag_algeria,"Algeria","+213","DZ"));
            // Prefixes vary from two to five characters, and shorter ones begin longer ones: "+1"
            // is the start of "+1684". Matching a phone number with startsWith therefore has to
            // prefer the longest matching prefix, or these entries fall under "+1".
            list.add(new CurrencyModel(R.drawable.flag_american_samoa,"American Samoa","+1684","AS"));
            list.add(new CurrencyModel(R.drawable.flag_andorra,"Andorra","+376","AD"));
            list.add(new CurrencyModel(R.drawable.flag_angola,"Angola","+244","AO"));
            list.add(new CurrencyModel(R.drawable.flag_anguilla,"Anguilla","+1264","AI"));
            list.add(new CurrencyModel(R.drawable.flag_antarctica,"Antarctica","+672","AQ"));
            list.add(new CurrencyModel(R.drawable.flag_antigua_and_barbuda,"Antigua and Barbuda","+1268","AG"));
            list.add(new CurrencyModel(R.drawable.flag_argentina,"Argentina","+54","AR"));
            list.add(new CurrencyModel(R.drawable.flag_armenia,"Armenia","+374","AM"));
            list.add(new CurrencyModel(R.drawable.flag_aruba,"Aruba","+297","AW"));
            list.add(new CurrencyModel(R.drawable.flag_australia,"Australia","+61","AU"));
            list.add(new CurrencyModel(R.drawable.flag_austria,"Austria","+43","AT"));
            list.add(new CurrencyModel(R.drawable.flag_azerbaijan,"Azerbaijan","+994","AZ"));
            list.add(new CurrencyModel(R.drawable.flag_bahamas,"Bahamas","+1242","BS"));
            list.add(new CurrencyModel(R.drawable.flag_bahrain,"Bahrain","+973","BH"));
            list.add(new CurrencyModel(R.drawable.flag_bangladesh,"Bangladesh","+880","BD"));
            list.add(new CurrencyModel(R.drawable.flag_barbados,"Barbados","+1242","BB"));
            list.add(new CurrencyModel(R.drawable.flag_belarus,"Belarus","+375","BY"));
            list.add(new CurrencyModel(R.drawable.flag_belgium,"Belgium","+32","BE"));
            list.add(new CurrencyModel(R.drawable.flag_belize,"Belize","+501","BZ"));
            list.add(new CurrencyModel(R.drawable.flag_benin,"Benin","+229","BJ"));
            list.add(new CurrencyModel(R.drawable.flag_bermuda,"Bermuda","+1441","BM"));
            list.add(new CurrencyModel(R.drawable.flag_bhutan,"Bhutan","+975","BT"));
            list.add(new CurrencyModel(R.drawable.flag_bolivia,"Bolivia","+591","BO"));
            list.add(new CurrencyModel(R.drawable.flag_bosnia,"Bosnia And Herzegovina","+387","BA"));
            list.add(new CurrencyModel(R.drawable.flag_botswana,"Botswana","+267","BW"));
            list.add(new CurrencyModel(R.drawable.flag_brazil,"Brazil","+55","BR"));
            list.add(new CurrencyModel(R.drawable.flag_british_indian_ocean_territory,"British Indian Ocean Territory","+246","IO"));
            list.add(new CurrencyModel(R.drawable.flag_british_virgin_islands,"British Virgin Islands","+1284","VG"));
            list.add(new CurrencyModel(R.drawable.flag_brunei,"Brunei Darussalam","+673","BN"));
            list.add(new CurrencyModel(R.drawable.flag_bulgaria,"Bulgaria","+359","BG"));
            list.add(new CurrencyModel(R.drawable.flag_burkina_faso,"Burkina Faso","+226","BF"));
            list.add(new CurrencyModel(R.drawable.flag_burundi,"Burundi","+257","BI"));
            list.add(new CurrencyModel(R.drawable.flag_cambodia,"Cambodia","+855","KH"));
            list.add(new CurrencyModel(R.drawable.flag_cameroon,"Cameroon","+237","CM"));
            // Canada is listed with the bare "+1", the same value as United States further down.
            // Neither entry can be told apart from the other by prefix alone.
            list.add(new CurrencyModel(R.drawable.flag_canada,"Canada","+1","CA"));
            list.add(new CurrencyModel(R.drawable.flag_cape_verde,"Cape Verde","+238","CV"));
            list.add(new CurrencyModel(R.drawable.flag_cayman_islands,"Cayman Islands","+345","KY"));
            list.add(new CurrencyModel(R.drawable.flag_central_african_republic,"Central African Republic","+236","CF"));
            list.add(new CurrencyModel(R.drawable.flag_chad,"Chad","+235","TD"));
            list.add(new CurrencyModel(R.drawable.flag_chile,"Chile","+56","CL"));
            list.add(new CurrencyModel(R.drawable.flag_china,"China","+86","CN"));
            list.add(new CurrencyModel(R.drawable.flag_christmas_island,"Christmas Island","+61","CX"));
            list.add(new CurrencyModel(R.drawable.flag_cocos,"Cocos (keeling) Islands","+61","CC"));
            list.add(new CurrencyModel(R.drawable.flag_colombia,"Colombia","+57","CO"));
            list.add(new CurrencyModel(R.drawable.flag_comoros,"Comoros","+269","KM"));
            list.add(new CurrencyModel(R.drawable.flag_cook_islands,"Cook Islands","+682","CK"));
            list.add(new CurrencyModel(R.drawable.flag_costa_rica,"Costa Rica","+506","CR"));
            list.add(new CurrencyModel(R.drawable.flag_croatia,"Croatia","+385","HR"));
            list.add(new CurrencyModel(R.drawable.flag_cuba,"Cuba","+53","CU"));
            list.add(new CurrencyModel(R.drawable.flag_cyprus,"Cyprus","+357","CY"));
            list.add(new CurrencyModel(R.drawable.flag_czech_republic,"Czech Republic","+420","CZ"));
            // The accented name sits after "Czech Republic" because 'ô' has a higher code point
            // than 'z'. Plain String.compareTo would keep it here, while a locale Collator would
            // move it.
            list.add(new CurrencyModel(R.drawable.flag_cote_divoire,"Côte D'ivoire","+225","CI"));
            list.add(new CurrencyModel(R.drawable.flag_democratic_republic_of_the_congo,"Democratic Republic of the Congo","+243","CD"));
            list.add(new CurrencyModel(R.drawable.flag_denmark,"Denmark","+45","DK"));
            list.add(new CurrencyModel(R.drawable.flag_djibouti,"Djibouti","+253","DJ"));
            list.add(new CurrencyModel(R.drawable.flag_dominica,"Dominica","+1767","DM"));
            list.add(new CurrencyModel(R.drawable.flag_dominican_republic,"Dominican Republic","+1849","DO"));
            list.add(new CurrencyModel(R.drawable.flag_ecuador,"Ecuador","+593","EC"));
            list.add(new CurrencyModel(R.drawable.flag_egypt,"Egypt","+20","EG"));
            list.add(new CurrencyModel(R.drawable.flag_el_salvador,"El Salvador","+503","SV"));
            list.add(new CurrencyModel(R.drawable.flag_equatorial_guinea,"Equatorial Guinea","+240","GQ"));
            list.add(new CurrencyModel(R.drawable.flag_eritrea,"Eritrea","+291","ER"));
            list.add(new CurrencyModel(R.drawable.flag_estonia,"Estonia","+372","EE"));
            list.add(new CurrencyModel(R.drawable.flag_ethiopia,"Ethiopia","+251","ET"));
            list.add(new CurrencyModel(R.drawable.flag_falkland_islands,"Falkland Islands (malvinas)","+500","FK"));
            list.add(new CurrencyModel(R.drawable.flag_faroe_islands,"Faroe Islands","+298","FO"));
            list.add(new CurrencyModel(R.drawable.flag_fiji,"Fiji","+679","FJ"));
            list.add(new CurrencyModel(R.drawable.flag_finland,"Finland","+358","FI"));
            list.add(new CurrencyModel(R.drawable.flag_france,"France","+33","FR"));
            list.add(new CurrencyModel(R.drawable.flag_guyana,"French Guiana","+594","GF"));
            list.add(new CurrencyModel(R.drawable.flag_french_polynesia,"French Polynesia","+689","PF"));
            list.add(new CurrencyModel(R.drawable.flag_gabon,"Gabon","+241","GA"));
            list.add(new CurrencyModel(R.drawable.flag_gambia,"Gambia","+220","GM"));
            list.add(new CurrencyModel(R.drawable.flag_georgia,"Georgia","+995","GE"));
            list.add(new CurrencyModel(R.drawable.flag_germany,"Germany","+49","DE"));
            list.add(new CurrencyModel(R.drawable.flag_ghana,"Ghana","+233","GH"));
            list.add(new CurrencyModel(R.drawable.flag_gibraltar,"Gibraltar","+350","GI"));
            list.add(new CurrencyModel(R.drawable.flag_greece,"Greece","+30","GR"));
            list.add(new CurrencyModel(R.drawable.flag_greenland,"Greenland","+299","GL"));
            list.add(new CurrencyModel(R.drawable.flag_grenada,"Grenada","+1473","GD"));
            list.add(new CurrencyModel(R.drawable.flag_guadeloupe,"Guadeloupe","+590","GP"));
            list.add(new CurrencyModel(R.drawable.flag_guam,"Guam","+1671","GU"));
            list.add(new CurrencyModel(R.drawable.flag_guatemala,"Guatemala","+502","GT"));
            list.add(new CurrencyModel(R.drawable.flag_guernsey,"Guernsey","+44","GG"));
            list.add(new CurrencyModel(R.drawable.flag_guinea,"Guinea","+224","GN"));
            list.add(new CurrencyModel(R.drawable.flag_guinea_bissau,"Guinea-Bissau","+245","GW"));
            list.add(new CurrencyModel(R.drawable.flag_guyana,"Guyana","+592","GY"));
            list.add(new CurrencyModel(R.drawable.flag_haiti,"Haiti","+509","HT"));
            list.add(new CurrencyModel(R.drawable.flag_vatican_city,"Holy See (Vatican City State)","+379","VA"));
            list.add(new CurrencyModel(R.drawable.flag_honduras,"Honduras","+504","HN"));
            list.add(new CurrencyModel(R.drawable.flag_hong_kong,"Hong Kong","+852","HK"));
            list.add(new CurrencyModel(R.drawable.flag_hungary,"Hungary","+36","HU"));
            list.add(new CurrencyModel(R.drawable.flag_iceland,"Iceland","+354","IS"));
            list.add(new CurrencyModel(R.drawable.flag_india,"India","+91","IN"));
            list.add(new CurrencyModel(R.drawable.flag_indonesia,"Indonesia","+62","ID"));
            list.add(new CurrencyModel(R.drawable.flag_iran,"Iran","+98","IR"));
            list.add(new CurrencyModel(R.drawable.flag_iraq,"Iraq","+964","IQ"));
            list.add(new CurrencyModel(R.drawable.flag_ireland,"Ireland","+353","IE"));
            list.add(new CurrencyModel(R.drawable.flag_isleof_man,"Isle Of Man","+44","IM"));
            list.add(new CurrencyModel(R.drawable.flag_israel,"Israel","+972","IL"));
            list.add(new CurrencyModel(R.drawable.flag_italy,"Italy","+39","IT"));
            list.add(new CurrencyModel(R.drawable.flag_jamaica,"Jamaica","+1876","JM"));
            list.add(new CurrencyModel(R.drawable.flag_japan,"Japan","+81","JP"));
            list.add(new CurrencyModel(R.drawable.flag_kenya,"Kenya","+254","KE"));
            list.add(new CurrencyModel(R.drawable.flag_kuwait,"Kuwait","+965","KW"));
            list.add(new CurrencyModel(R.drawable.flag_lesotho,"Lesotho","+266","LS"));
            list.add(new CurrencyModel(R.drawable.flag_libiya_65_2,"Libya","+218","LY"));
            list.add(new CurrencyModel(R.drawable.flag_lebanon,"Lebanon","+961","LB"));
            list.add(new CurrencyModel(R.drawable.flag_madagascar,"Madagascar","+261","MD"));
            list.add(new CurrencyModel(R.drawable.flag_malawi,"Malawi","+265","MW"));
            list.add(new CurrencyModel(R.drawable.flag_malaysia,"Malaysia","+60","MY"));
            list.add(new CurrencyModel(R.drawable.flag_maldives,"Maldives","+960","MV"));
            list.add(new CurrencyModel(R.drawable.flag_mali,"Mali","+223","ML"));
            list.add(new CurrencyModel(R.drawable.flag_malta,"Malta","+356","MT"));
            list.add(new CurrencyModel(R.drawable.flag_mexico,"Mexico","+52","MX"));
            list.add(new CurrencyModel(R.drawable.flag_micronesia,"Micronesia","+691","FM"));
            list.add(new CurrencyModel(R.drawable.flag_moldova,"Moldova","+373","MD"));
            list.add(new CurrencyModel(R.drawable.flag_monaco,"Monaco","+377","MC"));
            list.add(new CurrencyModel(R.drawable.flag_mongolia,"Mongolia","+976","MN"));
            list.add(new CurrencyModel(R.drawable.flag_of_montenegro,"Montenegro","+382","ME"));
            list.add(new CurrencyModel(R.drawable.flag_montserrat,"Montserrat","+1664","MS"));
            list.add(new CurrencyModel(R.drawable.flag_morocco,"Morocco","+212","MA"));
            list.add(new CurrencyModel(R.drawable.flag_mozambique,"Mozambique","+258","MZ"));
            list.add(new CurrencyModel(R.drawable.flag_mauritania,"Mauritania","+222","MR"));
            list.add(new CurrencyModel(R.drawable.flag_myanmar,"Myanmar (Burma)","+95","MM"));
            list.add(new CurrencyModel(R.drawable.flag_namibia,"Namibia","+264","NA"));
            list.add(new CurrencyModel(R.drawable.flag_nauru,"Nauru","+674","NR"));
            list.add(new CurrencyModel(R.drawable.flag_nepal,"Nepal","+977","NP"));
            list.add(new CurrencyModel(R.drawable.flag_netherlands,"Netherlands","+31","NL"));
            list.add(new CurrencyModel(R.drawable.flag_new_caledonia,"New Caledonia","+687","NC"));
            list.add(new CurrencyModel(R.drawable.flag_new_zealand,"New Zealand","+64","NZ"));
            list.add(new CurrencyModel(R.drawable.flag_nicaragua,"Nicaragua","+505","NI"));
            list.add(new CurrencyModel(R.drawable.flag_niger,"Niger","+227","NE"));
            list.add(new CurrencyModel(R.drawable.flag_nigeria,"Nigeria","+234","NG"));
            list.add(new CurrencyModel(R.drawable.flag_niue,"Niue","+683","NU"));
            list.add(new CurrencyModel(R.drawable.flag_norfolk_island,"Norfolk Island","+1670","NF"));
            list.add(new CurrencyModel(R.drawable.flag_north_korea,"North Korea","+672","KP"));
            list.add(new CurrencyModel(R.drawable.flag_northern_mariana_islands,"Northern Mariana Islands","+850","MP"));
            list.add(new CurrencyModel(R.drawable.flag_norway,"Norway","+47","NO"));
            list.add(new CurrencyModel(R.drawable.flag_oman,"Oman","+968","OM"));
            list.add(new CurrencyModel(R.drawable.flag_palau,"Palau","+680","PW"));
            list.add(new CurrencyModel(R.drawable.flag_palestian_territory,"Palestinian Territory, Occupied","+970","PS"));
            list.add(new CurrencyModel(R.drawable.flag_panama,"Panama","+507","PA"));
            list.add(new CurrencyModel(R.drawable.flag_papua_new_guinea,"Papua New Guinea","+675","PG"));
            list.add(new CurrencyModel(R.drawable.flag_paraguay,"Paraguay","+595","PY"));
            list.add(new CurrencyModel(R.drawable.flag_peru,"Peru","+51","PE"));
            list.add(new CurrencyModel(R.drawable.flag_philippines,"Philippines","+63","PH"));
            list.add(new CurrencyModel(R.drawable.flag_pitcairn_islands,"Pitcairn Islands","+870","PN"));
            list.add(new CurrencyModel(R.drawable.flag_poland,"Poland","+48","PL"));
            list.add(new CurrencyModel(R.drawable.flag_portugal,"Portugal","+351","PT"));
            list.add(new CurrencyModel(R.drawable.flag_puerto_rico,"Puerto Rico","+1939","PR"));
            list.add(new CurrencyModel(R.drawable.flag_qatar,"Qatar","+974","QA"));
            list.add(new CurrencyModel(R.drawable.flag_republic_of_the_congo,"Republic of the Congo - Brazzaville","+242","CG"));
            list.add(new CurrencyModel(R.drawable.flag_romania,"Romania","+40","RO"));
            list.add(new CurrencyModel(R.drawable.flag_russian_federation,"Russian Federation","+7","RU"));
            list.add(new CurrencyModel(R.drawable.flag_rwanda,"Rwanda","+250","RW"));
            list.add(new CurrencyModel(R.drawable.flag_saint_barthelemy,"Saint Barthélemy","+590","BL"));
            list.add(new CurrencyModel(R.drawable.flag_saint_helena,"Saint Helena","+290","SH"));
            list.add(new CurrencyModel(R.drawable.flag_saint_kitts_and_nevis,"Saint Kitts & Nevis","+1869","KN"));
            list.add(new CurrencyModel(R.drawable.flag_saint_lucia,"Saint Lucia","+1758","LC"));
            list.add(new CurrencyModel(R.drawable.flag_saint_martin,"Saint Martin","+590","MF"));
            list.add(new CurrencyModel(R.drawable.flag_saint_pierre,"Saint Pierre & Miquelon","+508","PM"));
            list.add(new CurrencyModel(R.drawable.flag_saint_vicent_and_the_grenadines,"Saint Vincent & The Grenadines","+1784","VC"));
            list.add(new CurrencyModel(R.drawable.flag_samoa,"Samoa","+685","WS"));
            list.add(new CurrencyModel(R.drawable.flag_san_marino,"San Marino","+378","SM"));
            list.add(new CurrencyModel(R.drawable.flag_sao_tome_and_principe,"Sao Tome & Principe","+239","ST"));
            list.add(new CurrencyModel(R.drawable.flag_saudi_arabia,"Saudi Arabia","+966","SA"));
            list.add(new CurrencyModel(R.drawable.flag_senegal,"Senegal","+221","SN"));
            list.add(new CurrencyModel(R.drawable.flag_serbia,"Serbia","+381","RS"));
            list.add(new CurrencyModel(R.drawable.flag_seychelles,"Seychelles","+248","SC"));
            list.add(new CurrencyModel(R.drawable.flag_sierra_leone,"Sierra Leone","+232","SL"));
            list.add(new CurrencyModel(R.drawable.flag_singapore,"Singapore","+65","SG"));
            list.add(new CurrencyModel(R.drawable.flag_slovakia,"Slovakia","+421","SK"));
            list.add(new CurrencyModel(R.drawable.flag_slovenia,"Slovenia","+386","SI"));
            list.add(new CurrencyModel(R.drawable.flag_soloman_islands,"Solomon Islands","+677","SB"));
            list.add(new CurrencyModel(R.drawable.flag_somalia,"Somalia","+252","SO"));
            list.add(new CurrencyModel(R.drawable.flag_south_africa,"South Africa","+27","ZA"));
            list.add(new CurrencyModel(R.drawable.flag_south_korea,"South Korea","+82","KR"));
            list.add(new CurrencyModel(R.drawable.flag_south_sudan,"South Sudan","+211","SS"));
            list.add(new CurrencyModel(R.drawable.flag_spain,"Spain","+34","ES"));
            list.add(new CurrencyModel(R.drawable.flag_sri_lanka,"Sri Lanka","+94","LK"));
            list.add(new CurrencyModel(R.drawable.flag_sudan,"Sudan","+249","SD"));
            list.add(new CurrencyModel(R.drawable.flag_suriname,"Suriname","+597","SR"));
            list.add(new CurrencyModel(R.drawable.flag_swaziland,"Swaziland","+268","SZ"));
            list.add(new CurrencyModel(R.drawable.flag_sweden,"Sweden","+46","SE"));
            list.add(new CurrencyModel(R.drawable.flag_switzerland,"Switzerland","+41","CH"));
            list.add(new CurrencyModel(R.drawable.flag_syria,"Syrian Arab Republic","+963","SY"));
            list.add(new CurrencyModel(R.drawable.flag_taiwan,"Taiwan","+886","TW"));
            list.add(new CurrencyModel(R.drawable.flag_tajikistan,"Tajikistan","+992","TJ"));
            list.add(new CurrencyModel(R.drawable.flag_tanzania,"Tanzania","+255","TZ"));
            list.add(new CurrencyModel(R.drawable.flag_thailand,"Thailand","+66","TH"));
            list.add(new CurrencyModel(R.drawable.flag_timor_leste,"Timor-Leste","+670","TL"));
            list.add(new CurrencyModel(R.drawable.flag_togo,"Togo","+228","TG"));
            list.add(new CurrencyModel(R.drawable.flag_tokelau,"Tokelau","+690","TK"));
            list.add(new CurrencyModel(R.drawable.flag_tonga,"Tonga","+676","TO"));
            list.add(new CurrencyModel(R.drawable.flag_trinidad_and_tobago,"Trinidad & Tobago","+1868","TT"));
            list.add(new CurrencyModel(R.drawable.flag_tunisia,"Tunisia","+216","TN"));
            list.add(new CurrencyModel(R.drawable.flag_turkey,"Turkey","+90","TR"));
            list.add(new CurrencyModel(R.drawable.flag_turkmenistan,"Turkmenistan","+993","TM"));
            list.add(new CurrencyModel(R.drawable.flag_turks_and_caicos_islands,"Turks & Caicos Islands","+1649","TC"));
            list.add(new CurrencyModel(R.drawable.flag_tuvalu,"Tuvalu","+688","TV"));
            list.add(new CurrencyModel(R.drawable.flag_uganda,"Uganda","+256","UG"));
            list.add(new CurrencyModel(R.drawable.flag_ukraine,"Ukraine","+380","UA"));
            list.add(new CurrencyModel(R.drawable.flag_uae,"United Arab Emirates","+971","AE"));
            list.add(new CurrencyModel(R.drawable.flag_united_kingdom,"United Kingdom","+44","GB"));
            // United States shares "+1" with Canada. A first-match search over this list finds
            // Canada first, because Canada appears earlier.
            list.add(new CurrencyModel(R.drawable.flag_united_states_of_america,"United States","+1","US"));
            list.add(new CurrencyModel(R.drawable.flag_uruguay,"Uruguay","+598","UY"));
            list.add(new CurrencyModel(R.drawable.flag_us_virgin_islands,"US Virgin Islands","+1340","VI"));
            list.add(new CurrencyModel(R.drawable.flag_uzbekistan,"Uzbekistan","+998","UZ"));
            list.add(new CurrencyModel(R.drawable.flag_vanuatu,"Vanuatu","+678","VU"));
            list.add(new CurrencyModel(R.drawable.flag_venezuela,"Venezuela","+58","VE"));
            list.add(new CurrencyModel(R.drawable.flag_vietnam,"Vietnam","+84","VN"));
            list.add(new CurrencyModel(R.drawable.flag_wallis_and_futuna,"Wallis And Futuna","+681","WF"));
            list.add(new CurrencyModel(R.drawable.flag_yemen,"Yemen","+967","YE"));
            list.add(new CurrencyModel(R.drawable.flag_zambia,"Zambia","+260","ZM"));
            list.add(new CurrencyModel(R.drawable.flag_zimbabwe,"Zimbabwe","+263","ZW"));
            // "Åland Islands" comes last because 'Å' orders after every ASCII capital under
            // String.compareTo. Any re-sort by name using code points leaves it in this position.
            list.add(new CurrencyModel(R.drawable.flag_aland_islands,"Åland Islands","+358","AX"));


        return list;
    }
}
