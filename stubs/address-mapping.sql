-- Sample Suning address mappings matching the stub server's address tree (operator data; load with spring.datasource.data)
INSERT INTO sn_national_address (id, p_id, link_id, name, level) VALUES ('100', NULL, 'P32', '江苏', 1);
INSERT INTO sn_national_address (id, p_id, link_id, name, level) VALUES ('025', '100', 'C3201', '南京', 2);
INSERT INTO sn_national_address (id, p_id, link_id, name, level) VALUES ('02501', '025', 'A320102', '玄武区', 3);
INSERT INTO sn_national_address (id, p_id, link_id, name, level) VALUES ('0250101', '02501', 'T32010201', '梅园新村街道', 4);
INSERT INTO sn_national_address (id, p_id, link_id, name, level) VALUES ('0250102', '02501', NULL, '新街口街道', 4);
INSERT INTO sn_national_address (id, p_id, link_id, name, level) VALUES ('200', NULL, 'P11', '北京', 1);
INSERT INTO sn_national_address (id, p_id, link_id, name, level) VALUES ('010', '200', 'C1101', '北京', 2);
INSERT INTO sn_national_address (id, p_id, link_id, name, level) VALUES ('01001', '010', 'A110101', '东城区', 3);
INSERT INTO sn_address_relation (address_id, suning_id) VALUES ('T32010202', '0250102');
