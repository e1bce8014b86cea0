/*
 * Builds a list of public holiday dates once, in the constructor, and then checks dates against
 * that list. The constructor parses eight fixed dates for each year from 2013 to 2020. It then
 * adds each year's movable dates, which are written out by hand, all through one shared
 * day/month/year formatter. isPublicHolidays checks whether the list holds an equal Date, so any
 * date outside those years, or not on a listed day, gives false.
 */
package com.zentano.agrs.pocketrh.android.public_holidays;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PublicHolidays {

    /**
     * Turns text such as "14/07/2015" into a Date at midnight in the device's default time zone.
     * Every list entry therefore carries that same time of day.
     */
    private SimpleDateFormat ddmmyyyy;

    /**
     * After a normal construction this holds 8 fixed dates for each of 8 years (64), plus 24
     * movable dates, 88 entries in all.
     */
    private ArrayList<Date> listeJourFerie;
    /**
     * Only carries each parsed date to the add that follows it. After construction it still holds
     * the last date parsed, 01/06/2020.
     */
    private Date jourFerie;

    public PublicHolidays() {
        ddmmyyyy = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
        listeJourFerie = new ArrayList<Date>();
        jourFerie = null;

        // de 2013 a 2020
        for (int i = 2013; i < 2021; i++) {
            // The try is inside the loop, so a ParseException skips only the rest of that year's
            // fixed dates. For example, with i = 2016 the strings "01/01/2016" through
            // "25/12/2016" are built by appending i, and later years are still processed.
            try {
                // jour ferie
                // 1/1
                jourFerie = ddmmyyyy.parse("01/01/" + i);
                listeJourFerie.add(jourFerie);

                // 1/5
                jourFerie = ddmmyyyy.parse("01/05/" + i);
                listeJourFerie.add(jourFerie);

                // 8/5
                jourFerie = ddmmyyyy.parse("08/05/" + i);
                listeJourFerie.add(jourFerie);

                // 14/7
                jourFerie = ddmmyyyy.parse("14/07/" + i);
                listeJourFerie.add(jourFerie);

                // 15/8
                jourFerie = ddmmyyyy.parse("15/08/" + i);
                listeJourFerie.add(jourFerie);

                // 1/11
                jourFerie = ddmmyyyy.parse("01/11/" + i);
                listeJourFerie.add(jourFerie);

                // 11/11
                jourFerie = ddmmyyyy.parse("11/11/" + i);
                listeJourFerie.add(jourFerie);

                // 25/12
                jourFerie = ddmmyyyy.parse("25/12/" + i);
                listeJourFerie.add(jourFerie);

            } catch (ParseException e) {
                // The failure is only printed, so construction still completes with a shorter
                // list.
                e.printStackTrace();
            }
        }

        // jour dispersé
        try {
            // lundi de paques 2013
            jourFerie = ddmmyyyy.parse("01/04/2013");
            // The movable dates are literal values, not computed. All 24 share one try block, so a
            // failed parse drops that date and every entry after it.
            listeJourFerie.add(jourFerie);

            // Ascension 2013
            jourFerie = ddmmyyyy.parse("09/05/2013");
            listeJourFerie.add(jourFerie);

            // Pentecote 2013
            jourFerie = ddmmyyyy.parse("20/05/2013");
            listeJourFerie.add(jourFerie);

            // lundi de paques 2014
            jourFerie = ddmmyyyy.parse("21/04/2014");
            listeJourFerie.add(jourFerie);

            // Ascension 2014
            jourFerie = ddmmyyyy.parse("29/05/2014");
            listeJourFerie.add(jourFerie);

            // Lundi de pentecote 2014
            jourFerie = ddmmyyyy.parse("09/06/2014");
            listeJourFerie.add(jourFerie);

            // lundi de paques 2015
            jourFerie = ddmmyyyy.parse("06/04/2015");
            listeJourFerie.add(jourFerie);

            //ascension 2015
            jourFerie = ddmmyyyy.parse("14/05/2015");
            listeJourFerie.add(jourFerie);

            //pentecote 2015
            jourFerie = ddmmyyyy.parse("25/05/2015");
            listeJourFerie.add(jourFerie);

            // lundi de paques 2016
            jourFerie = ddmmyyyy.parse("28/03/2016");
            listeJourFerie.add(jourFerie);

            // ascension 2016
            jourFerie = ddmmyyyy.parse("05/05/2016");
            listeJourFerie.add(jourFerie);

            //Lundi de pentecote 2016
            jourFerie = ddmmyyyy.parse("16/05/2016");
            listeJourFerie.add(jourFerie);

            //Lundi de paques 2017
            jourFerie = ddmmyyyy.parse("17/04/2017");
            listeJourFerie.add(jourFerie);

            //Ascension 2017
            jourFerie = ddmmyyyy.parse("25/05/2017");
            listeJourFerie.add(jourFerie);

            //Lundi de pentecote 2017
            jourFerie = ddmmyyyy.parse("05/06/2017");
            listeJourFerie.add(jourFerie);

            // Lundi de paques 2018
            jourFerie = ddmmyyyy.parse("02/04/2018");
            listeJourFerie.add(jourFerie);

            //Ascension 2018
            jourFerie = ddmmyyyy.parse("10/05/2018");
            listeJourFerie.add(jourFerie);

            // Lundi de pentecote 2018
            jourFerie = ddmmyyyy.parse("21/05/2018");
            listeJourFerie.add(jourFerie);

            // Lundi de paques 2019
            jourFerie = ddmmyyyy.parse("22/04/2019");
            listeJourFerie.add(jourFerie);

            // Ascension 2019
            jourFerie = ddmmyyyy.parse("30/05/2019");
            listeJourFerie.add(jourFerie);

            // Lundi de pentecote 2019
            jourFerie = ddmmyyyy.parse("10/06/2019");
            listeJourFerie.add(jourFerie);

            //lundi de paques 2020
            jourFerie = ddmmyyyy.parse("13/04/2020");
            listeJourFerie.add(jourFerie);

            //Ascension 2020
            jourFerie = ddmmyyyy.parse("21/05/2020");
            listeJourFerie.add(jourFerie);

            //Lundi de pentecote 2020
            jourFerie = ddmmyyyy.parse("01/06/2020");
            listeJourFerie.add(jourFerie);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the argument equals the same millisecond instant as a list entry. The
     * caller must therefore pass midnight in the default time zone: the Date parsed from
     * "14/07/2018" matches, but 14 July 2018 at 09:00 does not. Null gives false, since no entry
     * is null. The lookup scans the whole list.
     */
    public boolean isPublicHolidays(Date date) {
        return this.listeJourFerie.contains(date);
    }
}
