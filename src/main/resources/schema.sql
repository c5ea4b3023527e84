-- 只由 SQL 读取的用户表及用户角色表
CREATE TABLE IF NOT EXISTS sys_user (
    id VARCHAR(32) PRIMARY KEY,
    username VARCHAR(50) NOT NULL UNIQUE,
    password VARCHAR(64),
    mobile VARCHAR(20),
    unionid VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS sys_user_role (
    userId VARCHAR(32) NOT NULL,
    roleId VARCHAR(32) NOT NULL,
    cbdwid VARCHAR(32),
    unionid VARCHAR(32)
);
