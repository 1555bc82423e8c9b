/*
 * Holds a menu as a tree of plain serializable objects: a MenuModel owns a list of CatList
 * categories and a list of ImageRepository entries. Each category owns ItemList items, and each
 * item owns an OpenOn, a SpecialOffer and AddOnList groups, whose AddOnOptions and
 * AddOnOptionModifier1 objects are the leaves. No class computes anything: each getter and setter
 * reads or writes one field, so any rule on the values is kept by whatever fills or reads the
 * tree. Most fields are public as well as reachable through accessors; both paths touch the same
 * storage, so no call order is needed. Every class implements Serializable and the lists are
 * ArrayList, so a whole MenuModel can go through Java serialization as one object graph.
 */
package com.taldedex.pos.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared here, so the JVM computes one from the class shape. Adding,
 * removing or retyping a member changes that number, and bytes written before the change then fail
 * to deserialize with an InvalidClassException.
 */
public class MenuModel implements Serializable
{

    /**
     * An int that starts at 0, so an id that was never set cannot be told apart from a real id of
     * 0.
     */
    public int MenuId;
    public String Name;
    public String Desc;
    /**
     * ASAP, LT and FO are kept as raw strings with no parsing or checks here. Their format and
     * meaning are decided by the code that sets and reads them, and each is null until set.
     */
    public String ASAP;
    public String LT;
    public String FO;
    /**
     * Stored as a double, so the source text is not kept. For example, "1.10" and "1.1" both
     * become the same value 1.1, and two versions that differ only by trailing zeros compare
     * equal.
     */
    public double MenuVersion;
    /**
     * Package-private with no initializer, so it is null until setCatList runs. The getter hands
     * back this same list, so adding or removing through it changes the model itself.
     */
    ArrayList<CatList> catList;
    /**
     * Follows the same rules as catList: null until set, and shared by reference through
     * getImageRepository and setImageRepository.
     */
    ArrayList<ImageRepository> imageRepository;

    public int getMenuId() {
        return MenuId;
    }

    public double getMenuVersion() {
        return MenuVersion;
    }

    public void setMenuVersion(double menuVersion) {
        MenuVersion = menuVersion;
    }

    public ArrayList<ImageRepository> getImageRepository() {
        return imageRepository;
    }

    public void setImageRepository(ArrayList<ImageRepository> imageRepository) {
        this.imageRepository = imageRepository;
    }

    public void setMenuId(int menuId) {
        MenuId = menuId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getASAP() {
        return ASAP;
    }

    public void setASAP(String ASAP) {
        this.ASAP = ASAP;
    }

    public String getLT() {
        return LT;
    }

    public void setLT(String LT) {
        this.LT = LT;
    }

    public String getFO() {
        return FO;
    }

    public void setFO(String FO) {
        this.FO = FO;
    }

    public ArrayList<CatList> getCatList() {
        return catList;
    }

    public void setCatList(ArrayList<CatList> catList) {
        this.catList = catList;
    }

    /**
     * Static nested class, so an instance holds no hidden reference to a MenuModel and can be
     * serialized or built on its own.
     */
    public static class CatList implements Serializable
    {
        /**
         * Fixed to 1L, so compatible changes such as adding a field still let older serialized
         * categories load. On loading, any field missing from the stream takes its Java default
         * (null, 0 or false).
         */
        private static final long serialVersionUID = 1L;
        public int CatId;
        public String CatName;
        public String CatImage;
        public String NewCatImage;
        public String CategoryImage;
        public String Desc;
        public String OpenTime;
        public String CloseTime;
        public String CatType;
        /**
         * A String rather than a boolean, so any text is accepted. Its bean accessors are
         * getIsShowItemImages and setIsShowItemImages.
         */
        public String isShowItemImages;

        /**
         * Six separate CartP slots rather than an array, each null until its setter runs. Code
         * that needs the nth slot has to pick getP1 through getP6 by hand, and they carry the same
         * P1 to P6 numbering as the double fields on ItemList.
         */
        CartP P1;
        CartP P2;
        CartP P3;
        CartP P4;
        CartP P5;
        CartP P6;

        public String getCategoryImage() {
            return CategoryImage;
        }

        public void setCategoryImage(String categoryImage) {
            CategoryImage = categoryImage;
        }

        public int getCatId() {
            return CatId;
        }

        public void setCatId(int catId) {
            CatId = catId;
        }

        public String getCatName() {
            return CatName;
        }

        public void setCatName(String catName) {
            CatName = catName;
        }

        public String getCatImage() {
            return CatImage;
        }

        public void setCatImage(String catImage) {
            CatImage = catImage;
        }

        public String getNewCatImage() {
            return NewCatImage;
        }

        public void setNewCatImage(String newCatImage) {
            NewCatImage = newCatImage;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String desc) {
            Desc = desc;
        }

        public String getOpenTime() {
            return OpenTime;
        }

        public void setOpenTime(String openTime) {
            OpenTime = openTime;
        }

        public String getCloseTime() {
            return CloseTime;
        }

        public void setCloseTime(String closeTime) {
            CloseTime = closeTime;
        }

        public CartP getP1() {
            return P1;
        }

        public void setP1(CartP p1) {
            P1 = p1;
        }

        public CartP getP2() {
            return P2;
        }

        public void setP2(CartP p2) {
            P2 = p2;
        }

        public CartP getP3() {
            return P3;
        }

        public void setP3(CartP p3) {
            P3 = p3;
        }

        public CartP getP4() {
            return P4;
        }

        public void setP4(CartP p4) {
            P4 = p4;
        }

        public CartP getP5() {
            return P5;
        }

        public void setP5(CartP p5) {
            P5 = p5;
        }

        public CartP getP6() {
            return P6;
        }

        public void setP6(CartP p6) {
            P6 = p6;
        }

        public String getCatType() {
            return CatType;
        }

        public void setCatType(String catType) {
            CatType = catType;
        }

        public String getIsShowItemImages() {
            return isShowItemImages;
        }

        public void setIsShowItemImages(String isShowItemImages) {
            this.isShowItemImages = isShowItemImages;
        }

        /**
         * The accessors sit before the field they use, which Java allows. getItemList returns the
         * live list, not a copy.
         */
        public ArrayList<ItemList> getItemList() {
            return ItemList;
        }

        public void setItemList(ArrayList<ItemList> itemList) {
            ItemList = itemList;
        }

        /**
         * The field shares its name with the nested type ItemList. In the type argument the name
         * means the class. In an expression such as ItemList.size(), Java picks the variable over
         * the type, so the same simple name means this field.
         */
        ArrayList<ItemList> ItemList;

        /**
         * A static nested id-and-name pair. Its only constructor takes both values, so new CartP()
         * does not compile. Java deserialization does not run this constructor; it restores Id and
         * Name straight from the stream.
         */
        public static class CartP implements Serializable
        {
            public int Id;
            public String Name;

            public CartP(int id, String name) {
                Id = id;
                Name = name;
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

        }

        /**
         * One menu item. It declares no serialVersionUID, so it is subject to the same shape-based
         * id rule as MenuModel, and each item's nested objects are serialized along with it.
         */
        public static class ItemList implements Serializable {
            /**
             * Held as a String while Id and CatId are ints. ImageRepository has a field with the
             * same name and type, so the two can be matched by string equality, but nothing in
             * this file links them.
             */
            public String POSItemId;
            /**
             * The parent CatList has its own CatId. Nothing here keeps the two equal when either
             * is changed.
             */
            public int CatId;
            public int Id;
            public String Name;
            public String Desc;
            /**
             * Both quantity bounds default to 0, and neither setter checks that MinQ is at most
             * MaxQ or that either is non-negative.
             */
            public int MinQ;
            public int MaxQ;
            /**
             * Price bounds are plain doubles that default to 0.0, with no check of their order.
             * Being binary doubles, a value such as 0.1 is held only approximately.
             */
            public double MinP;
            public double MaxP;
            /**
             * Six doubles, each 0.0 until set. Their P1 to P6 names match the six CartP slots on
             * CatList and the P1 to P6 doubles on AddOnOptions, but only by naming; no code here
             * ties them together.
             */
            public double P1;
            public double P2;
            public double P3;
            public double P4;
            public double P5;
            public double P6;
            /**
             * Img, the four Icon strings, the four newIcon strings and the four IconName strings
             * are stored exactly as given, with no check that any of them is present or well
             * formed.
             */
            public String Img;
            public String Icon1;
            public String Icon2;
            public String Icon3;
            public String Icon4;
            public String newIcon1;
            public String newIcon2;
            public String newIcon3;
            public String newIcon4;
            public String Icon1Name;
            public String Icon2Name;
            public String Icon3Name;
            public String Icon4Name;
            /**
             * Package-private booleans that start false. Their accessors use the isX and setX bean
             * form, such as isTaxFree and setTaxFree, so the bean property name drops the "is"
             * while the field keeps it.
             */
            boolean isTaxFree;
            boolean isAllowCoupon;
            boolean isAllowDiscount;
            /**
             * A String, not a boolean, so callers decide which text counts as on.
             */
            public String isShowforSuggestion;
            public String availableServices;
            /**
             * Held as an int, so any number is accepted. Code that reads it as a flag has to
             * decide how values other than 0 and 1 are treated.
             */
            public int isPOSModifierEnabled;
            /**
             * The stock flag and both out-of-stock date-times are strings with no parsing here.
             * Deciding whether an item is out of stock right now, and checking that the from time
             * comes before the to time, is left to the reader.
             */
            public String isOutOfStock;
            public String ItemOOSFromDateTime;
            public String ItemOOSToDateTime;

            public String getIsOutOfStock() {
                return isOutOfStock;
            }

            public void setIsOutOfStock(String isOutOfStock) {
                this.isOutOfStock = isOutOfStock;
            }

            public String getItemOOSFromDateTime() {
                return ItemOOSFromDateTime;
            }

            public void setItemOOSFromDateTime(String itemOOSFromDateTime) {
                ItemOOSFromDateTime = itemOOSFromDateTime;
            }

            public String getItemOOSToDateTime() {
                return ItemOOSToDateTime;
            }

            public void setItemOOSToDateTime(String itemOOSToDateTime) {
                ItemOOSToDateTime = itemOOSToDateTime;
            }

            public String getAvailableServices() {
                return availableServices;
            }

            public void setAvailableServices(String availableServices) {
                this.availableServices = availableServices;
            }

            public String getPOSItemId() {
                return POSItemId;
            }

            public void setPOSItemId(String POSItemId) {
                this.POSItemId = POSItemId;
            }

            public int getCatId() {
                return CatId;
            }

            public void setCatId(int catId) {
                CatId = catId;
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getDesc() {
                return Desc;
            }

            public void setDesc(String desc) {
                Desc = desc;
            }

            public int getMinQ() {
                return MinQ;
            }

            public void setMinQ(int minQ) {
                MinQ = minQ;
            }

            public int getMaxQ() {
                return MaxQ;
            }

            public void setMaxQ(int maxQ) {
                MaxQ = maxQ;
            }

            public double getMinP() {
                return MinP;
            }

            public void setMinP(double minP) {
                MinP = minP;
            }

            public double getMaxP() {
                return MaxP;
            }

            public void setMaxP(double maxP) {
                MaxP = maxP;
            }

            public double getP1() {
                return P1;
            }

            public void setP1(double p1) {
                P1 = p1;
            }

            public double getP2() {
                return P2;
            }

            public void setP2(double p2) {
                P2 = p2;
            }

            public double getP3() {
                return P3;
            }

            public void setP3(double p3) {
                P3 = p3;
            }

            public double getP4() {
                return P4;
            }

            public void setP4(double p4) {
                P4 = p4;
            }

            public double getP5() {
                return P5;
            }

            public void setP5(double p5) {
                P5 = p5;
            }

            public double getP6() {
                return P6;
            }

            public void setP6(double p6) {
                P6 = p6;
            }

            public String getImg() {
                return Img;
            }

            public void setImg(String img) {
                Img = img;
            }

            public String getIcon1() {
                return Icon1;
            }

            public void setIcon1(String icon1) {
                Icon1 = icon1;
            }

            public String getIcon2() {
                return Icon2;
            }

            public void setIcon2(String icon2) {
                Icon2 = icon2;
            }

            public String getIcon3() {
                return Icon3;
            }

            public void setIcon3(String icon3) {
                Icon3 = icon3;
            }

            public String getIcon4() {
                return Icon4;
            }

            public void setIcon4(String icon4) {
                Icon4 = icon4;
            }

            public String getNewIcon1() {
                return newIcon1;
            }

            public void setNewIcon1(String newIcon1) {
                this.newIcon1 = newIcon1;
            }

            public String getNewIcon2() {
                return newIcon2;
            }

            public void setNewIcon2(String newIcon2) {
                this.newIcon2 = newIcon2;
            }

            public String getNewIcon3() {
                return newIcon3;
            }

            public void setNewIcon3(String newIcon3) {
                this.newIcon3 = newIcon3;
            }

            public String getNewIcon4() {
                return newIcon4;
            }

            public void setNewIcon4(String newIcon4) {
                this.newIcon4 = newIcon4;
            }

            public String getIcon1Name() {
                return Icon1Name;
            }

            public void setIcon1Name(String icon1Name) {
                Icon1Name = icon1Name;
            }

            public String getIcon2Name() {
                return Icon2Name;
            }

            public void setIcon2Name(String icon2Name) {
                Icon2Name = icon2Name;
            }

            public String getIcon3Name() {
                return Icon3Name;
            }

            public void setIcon3Name(String icon3Name) {
                Icon3Name = icon3Name;
            }

            public String getIcon4Name() {
                return Icon4Name;
            }

            public void setIcon4Name(String icon4Name) {
                Icon4Name = icon4Name;
            }

            /**
             * isTaxFree(), isAllowCoupon() and isAllowDiscount() return the package-private fields
             * above. Code outside this package must use these methods to reach the fields.
             */
            public boolean isTaxFree() {
                return isTaxFree;
            }

            public void setTaxFree(boolean taxFree) {
                isTaxFree = taxFree;
            }

            public boolean isAllowCoupon() {
                return isAllowCoupon;
            }

            public void setAllowCoupon(boolean allowCoupon) {
                isAllowCoupon = allowCoupon;
            }

            public boolean isAllowDiscount() {
                return isAllowDiscount;
            }

            public void setAllowDiscount(boolean allowDiscount) {
                isAllowDiscount = allowDiscount;
            }

            public String getIsShowforSuggestion() {
                return isShowforSuggestion;
            }

            public void setIsShowforSuggestion(String isShowforSuggestion) {
                this.isShowforSuggestion = isShowforSuggestion;
            }

            public int getIsPOSModifierEnabled() {
                return isPOSModifierEnabled;
            }

            public void setIsPOSModifierEnabled(int isPOSModifierEnabled) {
                this.isPOSModifierEnabled = isPOSModifierEnabled;
            }

            /**
             * Accessors for the three object fields declared just below. Each returns the stored
             * reference, which is null until its setter runs.
             */
            public OpenOn getOpenOn() {
                return OpenOn;
            }

            public void setOpenOn(OpenOn openOn) {
                OpenOn = openOn;
            }

            public SpecialOffer getSpecialOffer() {
                return SpecialOffer;
            }

            public void setSpecialOffer(SpecialOffer specialOffer) {
                SpecialOffer = specialOffer;
            }

            public ArrayList<AddOnList> getAddOnList() {
                return AddOnList;
            }

            public void setAddOnList(ArrayList<AddOnList> addOnList) {
                AddOnList = addOnList;
            }

            /**
             * As with ItemList on CatList, each of these three fields is named after its own type.
             * Inside ItemList, the bare name OpenOn in an expression therefore means this field,
             * not the nested class.
             */
            OpenOn OpenOn;
            SpecialOffer SpecialOffer;
            ArrayList<AddOnList> AddOnList;

            /**
             * Holds one String per weekday, Mon through Sun, each null until set. Nothing here
             * checks their format or reads them against the clock.
             */
            public static class OpenOn implements Serializable {
                public String Mon;
                public String Tue;
                public String Wed;
                public String Thu;
                public String Fri;
                public String Sat;
                public String Sun;

                public String getMon() {
                    return Mon;
                }

                public void setMon(String mon) {
                    Mon = mon;
                }

                public String getTue() {
                    return Tue;
                }

                public void setTue(String tue) {
                    Tue = tue;
                }

                public String getWed() {
                    return Wed;
                }

                public void setWed(String wed) {
                    Wed = wed;
                }

                public String getThu() {
                    return Thu;
                }

                public void setThu(String thu) {
                    Thu = thu;
                }

                public String getFri() {
                    return Fri;
                }

                public void setFri(String fri) {
                    Fri = fri;
                }

                public String getSat() {
                    return Sat;
                }

                public void setSat(String sat) {
                    Sat = sat;
                }

                public String getSun() {
                    return Sun;
                }

                public void setSun(String sun) {
                    Sun = sun;
                }
            }

            /**
             * Offer data arranged as three numbered sets of Amt, DiscountAmt, MenuItem and
             * MenuCategory values. The class only stores them and applies nothing itself.
             */
            public static class SpecialOffer implements Serializable {
                public int Id;
                public String Name;
                public String PreTax;
                /**
                 * These initializers give 0.0 on new SpecialOffer(), the same value Java would
                 * give anyway. During deserialization the stream supplies the values instead.
                 */
                public double Amt1 = 0.0;
                public double Amt2 = 0.0;
                public double Amt3 = 0.0;
                public double DiscountAmt1 = 0.0;
                public double DiscountAmt2 = 0.0;
                public double DiscountAmt3 = 0.0;
                /**
                 * MenuItem and MenuCategory values are doubles even though they sit beside int
                 * ids. An int id of 12 compares equal to a stored 12.0 through widening, but
                 * fractional input would be kept as is.
                 */
                public double MenuItem1 = 0.0;
                public double MenuItem2 = 0.0;
                public double MenuItem3 = 0.0;
                public double MenuCategory1 = 0.0;
                public double MenuCategory2 = 0.0;
                public double MenuCategory3 = 0.0;
                /**
                 * An int whose codes are not defined anywhere in this file, so any value is
                 * accepted.
                 */
                public int DiscountType;
                /**
                 * String flags on the offer, separate from the boolean isAllowDiscount and
                 * isAllowCoupon on ItemList. Nothing here reconciles the two when they disagree.
                 */
                public String AllowDiscount;
                public String AllowCoupon;

                public int getId() {
                    return Id;
                }

                public void setId(int id) {
                    Id = id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }

                public String getPreTax() {
                    return PreTax;
                }

                public void setPreTax(String preTax) {
                    PreTax = preTax;
                }

                /**
                 * Getters and setters are not in field order, with Amt1 coming further down. The
                 * order has no effect on behaviour or serialization.
                 */
                public double getAmt2() {
                    return Amt2;
                }

                public void setAmt2(double amt2) {
                    Amt2 = amt2;
                }

                public double getAmt3() {
                    return Amt3;
                }

                public void setAmt3(double amt3) {
                    Amt3 = amt3;
                }

                public double getDiscountAmt2() {
                    return DiscountAmt2;
                }

                public void setDiscountAmt2(double discountAmt2) {
                    DiscountAmt2 = discountAmt2;
                }

                public double getDiscountAmt3() {
                    return DiscountAmt3;
                }

                public void setDiscountAmt3(double discountAmt3) {
                    DiscountAmt3 = discountAmt3;
                }

                public double getMenuItem1() {
                    return MenuItem1;
                }

                public void setMenuItem1(double menuItem1) {
                    MenuItem1 = menuItem1;
                }

                public double getMenuItem2() {
                    return MenuItem2;
                }

                public void setMenuItem2(double menuItem2) {
                    MenuItem2 = menuItem2;
                }

                public double getMenuItem3() {
                    return MenuItem3;
                }

                public void setMenuItem3(double menuItem3) {
                    MenuItem3 = menuItem3;
                }

                public double getMenuCategory1() {
                    return MenuCategory1;
                }

                public void setMenuCategory1(double menuCategory1) {
                    MenuCategory1 = menuCategory1;
                }

                public double getMenuCategory2() {
                    return MenuCategory2;
                }

                public void setMenuCategory2(double menuCategory2) {
                    MenuCategory2 = menuCategory2;
                }

                public double getMenuCategory3() {
                    return MenuCategory3;
                }

                public void setMenuCategory3(double menuCategory3) {
                    MenuCategory3 = menuCategory3;
                }

                public double getAmt1() {
                    return Amt1;
                }

                public void setAmt1(double amt1) {
                    Amt1 = amt1;
                }

                public int getDiscountType() {
                    return DiscountType;
                }

                public void setDiscountType(int discountType) {
                    DiscountType = discountType;
                }

                public double getDiscountAmt1() {
                    return DiscountAmt1;
                }

                public void setDiscountAmt1(double discountAmt1) {
                    DiscountAmt1 = discountAmt1;
                }

                public String getAllowDiscount() {
                    return AllowDiscount;
                }

                public void setAllowDiscount(String allowDiscount) {
                    AllowDiscount = allowDiscount;
                }

                public String getAllowCoupon() {
                    return AllowCoupon;
                }

                public void setAllowCoupon(String allowCoupon) {
                    AllowCoupon = allowCoupon;
                }
            }

            /**
             * A group of choices attached to an item. It carries two int ids, Id and ItemAddOnId,
             * that are set independently.
             */
            public static class AddOnList implements Serializable {
                public int Id;
                public int ItemAddOnId;
                public String Name;
                public String Desc;
                public String DispType;
                /**
                 * Reqd is free text, and Min and Max are ints that default to 0. No setter checks
                 * that Min is at most Max or that Max is at least the number of options.
                 */
                public String Reqd;
                public int Min;
                public int Max;
                public String DsplyPrice;
                /**
                 * Named like its element type, so the bare name AddOnOptions in an expression
                 * inside this class means this list, not the nested class. The list is null until
                 * setAddOnOptions runs.
                 */
                ArrayList<AddOnOptions> AddOnOptions;
                /**
                 * Both modifier slots use the type AddOnOptionModifier1. The "1" in the type name
                 * does not restrict it to the first slot, and each slot is null until set.
                 */
                AddOnOptionModifier1 AddOnOptionModifier1;
                AddOnOptionModifier1 AddOnOptionModifier2;
                /**
                 * A public boolean with isSuggestiveCheck and setSuggestiveCheck as its accessors,
                 * so reads through either path return the same value.
                 */
                public boolean IsSuggestiveCheck;

                public int getId() {
                    return Id;
                }

                public boolean isSuggestiveCheck() {
                    return IsSuggestiveCheck;
                }

                public void setSuggestiveCheck(boolean suggestiveCheck) {
                    IsSuggestiveCheck = suggestiveCheck;
                }

                public void setId(int id) {
                    Id = id;
                }

                public int getItemAddOnId() {
                    return ItemAddOnId;
                }

                public void setItemAddOnId(int itemAddOnId) {
                    ItemAddOnId = itemAddOnId;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }

                public String getDesc() {
                    return Desc;
                }

                public void setDesc(String desc) {
                    Desc = desc;
                }

                public String getDispType() {
                    return DispType;
                }

                public void setDispType(String dispType) {
                    DispType = dispType;
                }

                public String getReqd() {
                    return Reqd;
                }

                public void setReqd(String reqd) {
                    Reqd = reqd;
                }

                public int getMin() {
                    return Min;
                }

                public void setMin(int min) {
                    Min = min;
                }

                public int getMax() {
                    return Max;
                }

                public void setMax(int max) {
                    Max = max;
                }

                public String getDsplyPrice() {
                    return DsplyPrice;
                }

                public void setDsplyPrice(String dsplyPrice) {
                    DsplyPrice = dsplyPrice;
                }

                public ArrayList<AddOnOptions> getAddOnOptions() {
                    return AddOnOptions;
                }

                public void setAddOnOptions(ArrayList<AddOnOptions> addOnOptions) {
                    AddOnOptions = addOnOptions;
                }

                public AddOnOptionModifier1 getAddOnOptionModifier1() {
                    return AddOnOptionModifier1;
                }

                public void setAddOnOptionModifier1(AddOnOptionModifier1 addOnOptionModifier1) {
                    AddOnOptionModifier1 = addOnOptionModifier1;
                }

                public AddOnOptionModifier1 getAddOnOptionModifier2() {
                    return AddOnOptionModifier2;
                }

                public void setAddOnOptionModifier2(AddOnOptionModifier1 addOnOptionModifier2) {
                    AddOnOptionModifier2 = addOnOptionModifier2;
                }


                /**
                 * Six Label strings and six Factor doubles, numbered 1 to 6. The pairing of a
                 * label with a factor comes only from the shared number. Factors start at 0.0 and
                 * are not range-checked.
                 */
                public static class AddOnOptionModifier1 implements Serializable
                {
                    public int Id;
                    public String Name;
                    public String Label1;
                    public String Label2;
                    public String Label3;
                    public String Label4;
                    public String Label5;
                    public String Label6;
                    public double Factor1;
                    public double Factor2;
                    public double Factor3;
                    public double Factor4;
                    public double Factor5;
                    public double Factor6;

                    public int getId() {
                        return Id;
                    }

                    public void setId(int id) {
                        Id = id;
                    }

                    public String getName() {
                        return Name;
                    }

                    public void setName(String name) {
                        Name = name;
                    }

                    public String getLabel1() {
                        return Label1;
                    }

                    public void setLabel1(String label1) {
                        Label1 = label1;
                    }

                    public String getLabel2() {
                        return Label2;
                    }

                    public void setLabel2(String label2) {
                        Label2 = label2;
                    }

                    public String getLabel3() {
                        return Label3;
                    }

                    public void setLabel3(String label3) {
                        Label3 = label3;
                    }

                    public String getLabel4() {
                        return Label4;
                    }

                    public void setLabel4(String label4) {
                        Label4 = label4;
                    }

                    public String getLabel5() {
                        return Label5;
                    }

                    public void setLabel5(String label5) {
                        Label5 = label5;
                    }

                    public String getLabel6() {
                        return Label6;
                    }

                    public void setLabel6(String label6) {
                        Label6 = label6;
                    }

                    public double getFactor1() {
                        return Factor1;
                    }

                    public void setFactor1(double factor1) {
                        Factor1 = factor1;
                    }

                    public double getFactor2() {
                        return Factor2;
                    }

                    public void setFactor2(double factor2) {
                        Factor2 = factor2;
                    }

                    public double getFactor3() {
                        return Factor3;
                    }

                    public void setFactor3(double factor3) {
                        Factor3 = factor3;
                    }

                    public double getFactor4() {
                        return Factor4;
                    }

                    public void setFactor4(double factor4) {
                        Factor4 = factor4;
                    }

                    public double getFactor5() {
                        return Factor5;
                    }

                    public void setFactor5(double factor5) {
                        Factor5 = factor5;
                    }

                    public double getFactor6() {
                        return Factor6;
                    }

                    public void setFactor6(double factor6) {
                        Factor6 = factor6;
                    }
                }

                /**
                 * One selectable choice within an AddOnList. It has six doubles numbered like
                 * ItemList's P1 to P6, a Dflt string, an image string, and out-of-stock data held
                 * as strings in the same form as ItemList.
                 */
                public static class AddOnOptions implements Serializable {
                    public int Id;
                    public String Name;
                    /**
                     * Six option values, each 0.0 until set, with no link to the item's own P
                     * fields beyond the shared naming.
                     */
                    public double P1;
                    public double P2;
                    public double P3;
                    public double P4;
                    public double P5;
                    public double P6;
                    /**
                     * A String, so whether an option starts selected depends on how readers
                     * interpret its text.
                     */
                    public String Dflt;
                    public String MenuAddonOptionImage;
                    /**
                     * The stock flag and both date-times are kept unparsed, like the item-level
                     * stock fields, so comparing them with the current time is left to callers.
                     */
                    public String isAddonOptionOutOfStock;
                    public String AddonOptionOOSFromDateTime;
                    public String AddonOptionOOSToDateTime;

                    public String getIsAddonOptionOutOfStock() {
                        return isAddonOptionOutOfStock;
                    }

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


                    public String getMenuAddonOptionImage() {
                        return MenuAddonOptionImage;
                    }

                    /**
                     * The parameter name differs from the field it writes, but the setter still
                     * assigns MenuAddonOptionImage.
                     */
                    public void setMenuAddonOptionImage(String menuAddOnImage) {
                        MenuAddonOptionImage = menuAddOnImage;
                    }

                    public int getId() {
                        return Id;
                    }

                    public void setId(int id) {
                        Id = id;
                    }

                    public String getName() {
                        return Name;
                    }

                    public void setName(String name) {
                        Name = name;
                    }

                    public double getP1() {
                        return P1;
                    }

                    public void setP1(double p1) {
                        P1 = p1;
                    }

                    public double getP2() {
                        return P2;
                    }

                    public void setP2(double p2) {
                        P2 = p2;
                    }

                    public double getP3() {
                        return P3;
                    }

                    public void setP3(double p3) {
                        P3 = p3;
                    }

                    public double getP4() {
                        return P4;
                    }

                    public void setP4(double p4) {
                        P4 = p4;
                    }

                    public double getP5() {
                        return P5;
                    }

                    public void setP5(double p5) {
                        P5 = p5;
                    }

                    public double getP6() {
                        return P6;
                    }

                    public void setP6(double p6) {
                        P6 = p6;
                    }

                    public String getDflt() {
                        return Dflt;
                    }

                    public void setDflt(String dflt) {
                        Dflt = dflt;
                    }

                }

            }


        }
    }

    /**
     * Static nested class for image entries keyed by a string POSItemId. It has no
     * serialVersionUID, so its id is computed from its class shape.
     */
    public static class ImageRepository implements Serializable
    {
        /**
         * These three fields are package-private. Code outside this package reaches them only
         * through the accessors below, and each is null until set.
         */
        String POSItemId ;
        String POSItemImage ;
        String ItemDesc ;

        public String getPOSItemId() {
            return POSItemId;
        }

        public void setPOSItemId(String POSItemId) {
            this.POSItemId = POSItemId;
        }

        public String getPOSItemImage() {
            return POSItemImage;
        }

        public void setPOSItemImage(String POSItemImage) {
            this.POSItemImage = POSItemImage;
        }

        public String getItemDesc() {
            return ItemDesc;
        }

        public void setItemDesc(String itemDesc) {
            ItemDesc = itemDesc;
        }
    }
}
