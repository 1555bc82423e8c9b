/*
 * Groups order data into a three-level tree. An OrderListResponseModel.Order sits with its
 * OrderItems, each item sits with its ItemAddOn entries, and each add-on holds ItemAddOnDetails
 * wrappers. Each level only wraps an object from OrderListResponseModel together with a list of
 * the next level down; nothing here builds or checks the tree. Constructors and setters store the
 * list references they are given, so changes made to a list returned by a getter show up in the
 * model.
 */
package com.taldedex.pos.model;

import java.util.ArrayList;

public class OrderModelFormatted {
    public OrderListResponseModel.Order orderData;
    /**
     * Holds whatever the constructor was given, including null; unlike ItemAddOn, this level
     * creates no default list.
     */
    public ArrayList<OrderItems> items;

    public OrderModelFormatted(OrderListResponseModel.Order orderData, ArrayList<OrderItems> items) {
        this.orderData = orderData;
        this.items = items;
    }

    public OrderListResponseModel.Order getOrderData() {
        return orderData;
    }

    public void setOrderData(OrderListResponseModel.Order orderData) {
        this.orderData = orderData;
    }

    public ArrayList<OrderItems> getItems() {
        return items;
    }

    public void setItems(ArrayList<OrderItems> items) {
        this.items = items;
    }

    public static class OrderItems {
        public OrderListResponseModel.OrderItem orderItemData;
        public ArrayList<ItemAddOn> addonOption;

        public OrderItems(OrderListResponseModel.OrderItem orderItemData, ArrayList<ItemAddOn> addonOption) {
            this.orderItemData = orderItemData;
            this.addonOption = addonOption;
        }

        public OrderListResponseModel.OrderItem getOrderItemData() {
            return orderItemData;
        }

        public void setOrderItemData(OrderListResponseModel.OrderItem orderItemData) {
            this.orderItemData = orderItemData;
        }

        public ArrayList<ItemAddOn> getAddonOption() {
            return addonOption;
        }

        public void setAddonOption(ArrayList<ItemAddOn> addonOption) {
            this.addonOption = addonOption;
        }

        public static class ItemAddOn {
            public OrderListResponseModel.OrderItemAddOn orderItemAddOn;
            /**
             * Starts as an empty list, so an ItemAddOn made with the no-argument constructor can
             * have details appended without a null check. The two-argument constructor and the
             * setter replace it with whatever list they are passed, including null.
             */
            public ArrayList<ItemAddOnDetails> itemAddOnDetails = new ArrayList<>();

            /**
             * Leaves orderItemAddOn null until setOrderItemAddOn is called.
             */
            public ItemAddOn() {
            }

            public ItemAddOn(OrderListResponseModel.OrderItemAddOn orderItemAddOn, ArrayList<ItemAddOnDetails> itemAddOnDetails) {
                this.orderItemAddOn = orderItemAddOn;
                this.itemAddOnDetails = itemAddOnDetails;
            }

            public OrderListResponseModel.OrderItemAddOn getOrderItemAddOn() {
                return orderItemAddOn;
            }

            public void setOrderItemAddOn(OrderListResponseModel.OrderItemAddOn orderItemAddOn) {
                this.orderItemAddOn = orderItemAddOn;
            }

            public ArrayList<ItemAddOnDetails> getItemAddOnDetails() {
                return itemAddOnDetails;
            }

            public void setItemAddOnDetails(ArrayList<ItemAddOnDetails> itemAddOnDetails) {
                this.itemAddOnDetails = itemAddOnDetails;
            }

            /**
             * Wraps a single OrderListResponseModel.OrderItemAddOnDetails so that detail entries
             * sit in a typed list under their add-on.
             */
            public static class ItemAddOnDetails {
                public OrderListResponseModel.OrderItemAddOnDetails orderItemAddOnDetails;

                public ItemAddOnDetails(OrderListResponseModel.OrderItemAddOnDetails orderItemAddOnDetails) {
                    this.orderItemAddOnDetails = orderItemAddOnDetails;
                }

                public OrderListResponseModel.OrderItemAddOnDetails getOrderItemAddOnDetails() {
                    return orderItemAddOnDetails;
                }

                public void setOrderItemAddOnDetails(OrderListResponseModel.OrderItemAddOnDetails orderItemAddOnDetails) {
                    this.orderItemAddOnDetails = orderItemAddOnDetails;
                }
            }
        }
    }
}
