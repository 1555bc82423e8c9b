/*
 * Decoded data of iGetItemList: the items of one menu category with their status, out-of-stock
 * state and add-ons. Keys on the wire are the field names.
 */
package com.taldedex.pos.model;

import java.util.ArrayList;

public class ItemListResponseModel {
    /**
     * Named like both its type and the wire key; it has no initializer, so it stays null until
     * decoding fills it.
     */
    ArrayList<ItemList> ItemList;

    public ArrayList<ItemList> getItemList() {
        return ItemList;
    }

    public static class ItemList {
        /**
         * The item fields are public, so callers can read or write them directly as well as
         * through the getters; Price1 and Status arrive as strings, not numbers.
         */
        public int ItemId;
        public String ItemName;
        public String ItemDesc;
        public String Price1;
        public String Status;
        /**
         * This is the only item field with a setter, so the item's stock flag can be changed on
         * the object after decoding.
         */
        public String isOutOfStock;
        public String ItemOOSToDateTime;
        /**
         * Package-private, unlike the fields above; outside the package the add-ons are reached
         * through getAddOnList, which hands back this same list, so changes made to it change this
         * item.
         */
        ArrayList<AddOnList> AddOnList;

        public String getItemDesc() {
            return ItemDesc;
        }

        public String getStatus() {
            return Status;
        }

        public String getIsOutOfStock() {
            return isOutOfStock;
        }

        public void setIsOutOfStock(String isOutOfStock) {
            this.isOutOfStock = isOutOfStock;
        }

        public String getItemOOSToDateTime() {
            return ItemOOSToDateTime;
        }

        public ArrayList<AddOnList> getAddOnList() {
            return AddOnList;
        }

        /**
         * Add-ons nest one level below the item, and each add-on holds its own list of options.
         */
        public static class AddOnList {
            public int Id;
            public int ItemAddOnId;
            public String Name;
            ArrayList<AddOnOptions> AddOnOptions;

            public int getId() {
                return Id;
            }

            public int getItemAddOnId() {
                return ItemAddOnId;
            }

            public String getName() {
                return Name;
            }

            public ArrayList<AddOnOptions> getAddOnOptions() {
                return AddOnOptions;
            }

            public static class AddOnOptions {
                public int Id;
                public String Name;
                /**
                 * A plain int beside the option's own Id, so it reads 0 when never set.
                 */
                public int MenuItemOutOfStockId;
                /**
                 * The option's stock flag and its from and to times are all strings with setters,
                 * while the item itself keeps only a to-time.
                 */
                public String isAddonOptionOutOfStock;
                public String AddonOptionOOSFromDateTime;
                public String AddonOptionOOSToDateTime;

                public int getId() {
                    return Id;
                }

                public String getName() {
                    return Name;
                }

                public int getMenuItemOutOfStockId() {
                    return MenuItemOutOfStockId;
                }

                public String getIsAddonOptionOutOfStock() {
                    return isAddonOptionOutOfStock;
                }

                /**
                 * Setters here let the option's stock state and its time window be changed in
                 * place after decoding.
                 */
                public void setIsAddonOptionOutOfStock(String isAddonOptionOutOfStock) {
                    this.isAddonOptionOutOfStock = isAddonOptionOutOfStock;
                }

                public String getAddonOptionOOSFromDateTime() {
                    return AddonOptionOOSFromDateTime;
                }

                public void setAddonOptionOOSFromDateTime(String addonOptionOOSFromDateTime) {
                    AddonOptionOOSFromDateTime = addonOptionOOSFromDateTime;
                }

                public String getAddonOptionOOSToDateTime() {
                    return AddonOptionOOSToDateTime;
                }

                public void setAddonOptionOOSToDateTime(String addonOptionOOSToDateTime) {
                    AddonOptionOOSToDateTime = addonOptionOOSToDateTime;
                }
            }
        }
    }
}
