package com.eldetec.digikhata.model;

/**
 * A country or currency in the pickers: its flag drawable, name, dialling code or currency symbol, and short code.
 */
public class CurrencyModel {
    private int countryFlag;
    private String countryName, shortName, symbol;

    public CurrencyModel(int countryFlag, String countryName, String symbol, String shortName) {
        this.countryFlag = countryFlag;
        this.countryName = countryName;
        this.symbol = symbol;
        this.shortName = shortName;
    }

    // Currencies have no short code.
    public CurrencyModel(int countryFlag, String countryName, String symbol) {
        this(countryFlag, countryName, symbol, null);
    }

    public int getCountryFlag() {
        return countryFlag;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSymbol() {
        return symbol;
    }
}
