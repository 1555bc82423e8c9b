package com.taldedex.pos.model;

/** A card of a hub screen (back office, reports), named by an ItemCardsConstants value. */
public class ItemCardsModel {
    String name;

    public ItemCardsModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
