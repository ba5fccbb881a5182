-- handler routing: store type, store code, product type, interface -> Spring bean of the handler
INSERT INTO api_handler_route (store_type, store_code, product_type, interface_name, bean_name) VALUES ('7', NULL, NULL, 'OUTSIDE_API_HANDLER', 'localStoreHandler');
INSERT INTO api_handler_route (store_type, store_code, product_type, interface_name, bean_name) VALUES ('1', 'SUNING', 'ALL', 'OUTSIDE_API_HANDLER', 'snZalroTroHandler');
INSERT INTO api_handler_route (store_type, store_code, product_type, interface_name, bean_name) VALUES ('1', 'SUNING', 'ALL', 'SUPPLIER_ORDER_API_HANDLER', 'snSupplierOrderApiHandler');
