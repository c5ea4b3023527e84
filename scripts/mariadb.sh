#!/usr/bin/env bash
# Installs (when missing) and starts Debian's MariaDB, then creates the project's database (ry),
# the tests' database (ry_test) and their user.
set -e
mkdir -p /etc/mysql/mariadb.conf.d
printf '[mysqld]\nlower_case_table_names=1\ncharacter-set-server=utf8mb4\ncollation-server=utf8mb4_general_ci\n' \
  > /etc/mysql/mariadb.conf.d/99-ry.cnf
if ! command -v mysqld >/dev/null; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
mysqladmin ping >/dev/null 2>&1 || service mariadb start
mysql -e "CREATE DATABASE IF NOT EXISTS ry DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS ry_test DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'ry'@'localhost' IDENTIFIED BY 'ry';
CREATE USER IF NOT EXISTS 'ry'@'127.0.0.1' IDENTIFIED BY 'ry';
GRANT ALL ON ry.* TO 'ry'@'localhost';
GRANT ALL ON ry.* TO 'ry'@'127.0.0.1';
GRANT ALL ON ry_test.* TO 'ry'@'localhost';
GRANT ALL ON ry_test.* TO 'ry'@'127.0.0.1';"
