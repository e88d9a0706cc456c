/*
 * Maps the device's default time zone to a country name. The constructor fills a fixed HashMap
 * whose keys are the part of a time zone ID after the first '/', and getCountry reads the current
 * ID, picks that part and looks it up, returning "Unknown" on no match. The map is built once per
 * instance and only read afterwards, so the time zone is re-read on every call while the table
 * stays fixed.
 */
package app.assetpack;

import android.util.Log;

import kotlin.Unit;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Looks up the country of the device's time zone in a city-to-country map.
 */
public final class CountryLookup {
    // Holds the city-to-country map.
    public final Object countryMap;

    /**
     * Keys must match the time zone segment exactly, case and underscores included: "New_York"
     * matches but "New York" would not.
     */
    public CountryLookup() {
        HashMap<String, String> countryMap = new HashMap<>();

        // Each key maps to one country; several cities of the same country are listed so that any
        // of their zone IDs resolves.
        countryMap.put("Berlin", "Germany");
        countryMap.put("Tokyo", "Japan");
        countryMap.put("Vancouver", "Canada");
        countryMap.put("Victoria", "Canada");
        countryMap.put("Whitehorse", "Canada");
        countryMap.put("Dawson_Creek", "Canada");
        countryMap.put("Edmonton", "Canada");
        countryMap.put("Calgary", "Canada");
        countryMap.put("Regina", "Canada");
        countryMap.put("Saskatoon", "Canada");
        countryMap.put("Winnipeg", "Canada");
        countryMap.put("Atikokan", "Canada");
        countryMap.put("Toronto", "Canada");
        countryMap.put("Ottawa", "Canada");
        countryMap.put("Montreal", "Canada");
        countryMap.put("Quebec_City", "Canada");
        countryMap.put("Fredericton", "Canada");
        countryMap.put("Halifax", "Canada");
        countryMap.put("Charlottetown", "Canada");
        countryMap.put("St_Johns", "Canada");
        countryMap.put("Blanc_Sablon", "Canada");
        countryMap.put("Amsterdam", "Netherlands");
        countryMap.put("Sao_Paulo", "Brazil");
        countryMap.put("Manaus", "Brazil");
        countryMap.put("Noronha", "Brazil");
        countryMap.put("Brasilia", "Brazil");
        countryMap.put("Rio_de_Janeiro", "Brazil");
        countryMap.put("Belem", "Brazil");
        countryMap.put("Recife", "Brazil");
        countryMap.put("Fortaleza", "Brazil");
        countryMap.put("Porto_Velho", "Brazil");
        countryMap.put("Boa_Vista", "Brazil");
        countryMap.put("Cuiaba", "Brazil");
        countryMap.put("Campo_Grande", "Brazil");
        countryMap.put("Porto_Alegre", "Brazil");
        countryMap.put("Curitiba", "Brazil");
        countryMap.put("Florianopolis", "Brazil");
        countryMap.put("Salvador", "Brazil");
        countryMap.put("Rio_Branco", "Brazil");
        countryMap.put("Bahia", "Brazil");
        countryMap.put("Araguaina", "Brazil");
        countryMap.put("Rome", "Italy");
        countryMap.put("Kolkata", "India");
        countryMap.put("Mexico_City", "Mexico");
        countryMap.put("Cancun", "Mexico");
        countryMap.put("Tijuana", "Mexico");
        countryMap.put("Hermosillo", "Mexico");
        countryMap.put("Chihuahua", "Mexico");
        countryMap.put("Merida", "Mexico");
        countryMap.put("Monterrey", "Mexico");
        countryMap.put("Mazatlan", "Mexico");
        countryMap.put("Ciudad_Juarez", "Mexico");
        countryMap.put("Matamoros", "Mexico");
        countryMap.put("Ojinaga", "Mexico");
        countryMap.put("New_York", "USA");
        countryMap.put("Chicago", "USA");
        countryMap.put("Denver", "USA");
        countryMap.put("Los_Angeles", "USA");
        countryMap.put("Warsaw", "Poland");
        countryMap.put("Jakarta", "Indonesia");
        countryMap.put("Surabaya", "Indonesia");
        countryMap.put("Bandung", "Indonesia");
        countryMap.put("Medan", "Indonesia");
        countryMap.put("Denpasar", "Indonesia");
        countryMap.put("Makassar", "Indonesia");
        countryMap.put("Balikpapan", "Indonesia");
        countryMap.put("Jayapura", "Indonesia");
        countryMap.put("Ambon", "Indonesia");
        countryMap.put("Manokwari", "Indonesia");

        countryMap.put("Cairo", "Egypt");
        countryMap.put("Sharm_el_Sheikh", "Egypt");
        // Hyphenated keys such as "Nur-Sultan" are kept as written, since lookups compare the raw
        // segment.
        countryMap.put("Nur-Sultan", "Kazakhstan");
        countryMap.put("Almaty", "Kazakhstan");
        countryMap.put("Oral", "Kazakhstan");
        countryMap.put("Shymkent", "Kazakhstan");
        countryMap.put("Karaganda", "Kazakhstan");
        countryMap.put("Aktobe", "Kazakhstan");
        countryMap.put("Taraz", "Kazakhstan");
        countryMap.put("Pavlodar", "Kazakhstan");
        countryMap.put("Oskemen", "Kazakhstan");
        countryMap.put("Semey", "Kazakhstan");
        countryMap.put("Atyrau", "Kazakhstan");
        countryMap.put("Kyzylorda", "Kazakhstan");
        // These eight keys are put again further down; HashMap.put replaces the value, so after
        // the constructor "Dubai" maps to "United Arab Emirates", not "UAE".
        countryMap.put("Dubai", "UAE");
        countryMap.put("Abu_Dhabi", "UAE");
        countryMap.put("Sharjah", "UAE");
        countryMap.put("Al_Ain", "UAE");
        countryMap.put("Ajman", "UAE");
        countryMap.put("Ras_Al_Khaimah", "UAE");
        countryMap.put("Fujairah", "UAE");
        countryMap.put("Umm_Al_Quwain", "UAE");
        // These later puts win, so getCountry never returns "UAE" for any of these cities.
        countryMap.put("Dubai", "United Arab Emirates");
        countryMap.put("Abu_Dhabi", "United Arab Emirates");
        countryMap.put("Sharjah", "United Arab Emirates");
        countryMap.put("Al_Ain", "United Arab Emirates");
        countryMap.put("Ajman", "United Arab Emirates");
        countryMap.put("Ras_Al_Khaimah", "United Arab Emirates");
        countryMap.put("Fujairah", "United Arab Emirates");
        countryMap.put("Umm_Al_Quwain", "United Arab Emirates");
        countryMap.put("Zurich", "Switzerland");
        countryMap.put("Geneva", "Switzerland");
        countryMap.put("Bangkok", "Thailand");
        countryMap.put("Brussels", "Belgium");
        countryMap.put("Antwerp", "Belgium");
        countryMap.put("Lagos", "Nigeria");
        countryMap.put("Abuja", "Nigeria");
        countryMap.put("Sydney", "Australia");
        countryMap.put("Melbourne", "Australia");
        countryMap.put("Brisbane", "Australia");
        countryMap.put("Adelaide", "Australia");
        countryMap.put("Darwin", "Australia");
        countryMap.put("Perth", "Australia");
        countryMap.put("Hobart", "Australia");
        countryMap.put("Canberra", "Australia");
        countryMap.put("Gold_Coast", "Australia");
        countryMap.put("Alice_Springs", "Australia");
        countryMap.put("Eucla", "Australia");
        countryMap.put("Lord_Howe_Island", "Australia");
        // Both "Lord_Howe_Island" and "Lord_Howe" map to Australia, so either segment spelling is
        // matched.
        countryMap.put("Lord_Howe", "Australia");
        countryMap.put("Kuala_Lumpur", "Malaysia");
        countryMap.put("George_Town", "Malaysia");
        countryMap.put("Kyiv", "Ukraine");
        // Both spellings are kept so either form of the zone segment resolves to Ukraine.
        countryMap.put("Kiev", "Ukraine");
        countryMap.put("Bucharest", "Romania");
        countryMap.put("Baku", "Azerbaijan");
        countryMap.put("Prague", "Czechia");
        countryMap.put("Kuwait_City", "Kuwait");
        // A bare "Kuwait" key is listed next to "Kuwait_City" so either segment resolves.
        countryMap.put("Kuwait", "Kuwait");
        countryMap.put("Tashkent", "Uzbekistan");
        countryMap.put("Belgrade", "Serbia");
        countryMap.put("Algiers", "Algeria");
        countryMap.put("Riga", "Latvia");
        countryMap.put("Kabul", "Afghanistan");
        countryMap.put("Abidjan", "Côte d'Ivoire");
        countryMap.put("London", "UK");
        countryMap.put("Shanghai", "China");
        countryMap.put("Moscow", "Russia");
        countryMap.put("Paris", "France");
        countryMap.put("Madrid", "Spain");
        countryMap.put("Johannesburg", "South Africa");
        countryMap.put("Islamabad", "Pakistan");
        countryMap.put("Karachi", "Pakistan");
        countryMap.put("Lahore", "Pakistan");

        // Stored as Object; getCountry casts it back to HashMap<String, String> before reading.
        this.countryMap = countryMap;
    }

    /**
     * Reads TimeZone.getDefault() on every call, so a change of the device time zone shows up on
     * the next call without rebuilding the map. Example: "Europe/Berlin" splits into ["Europe",
     * "Berlin"], the lookup finds "Germany" and that is returned; "UTC" gives one segment and ends
     * as "Unknown".
     */
    public final String getCountry() {
        // The ID is split on "/" case-sensitively with limit 0, keeping every segment;
        // "Asia/Kolkata" gives ["Asia", "Kolkata"] and then "India".
        String timeZoneID = TimeZone.getDefault().getID();

        // Split the timeZoneID to extract the part after '/'
        List segments = StringsKt.split(timeZoneID, new String[]{"/"}, false, 0);
        // Only the second segment is used. "America/Argentina/Buenos_Aires" therefore looks up
        // "Argentina", and IDs without a '/' fall back to Unit. Both cases end as "Unknown"
        // unless the map has that key.
        Object cityName = segments.size() >= 2 ? segments.get(1) : Unit.INSTANCE;

        // Logs the chosen segment (or Unit) at debug level, not the full ID.
        Log.d("splashAd", "getCountry: timeZoneID " + cityName);

        // The cast relies on the constructor having stored a HashMap<String, String> in this
        // field.
        HashMap<String, String> countryMap = (HashMap<String, String>) this.countryMap;

        // Check the map for the country
        String country = countryMap.get(cityName);
        // get gives null both for a segment missing from the table and for the Unit fallback,
        // since Unit never equals a String key; either way "Unknown" is returned.
        return country != null ? country : "Unknown";
    }
}
