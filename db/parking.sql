-- parking: the tables and columns Produce's SQL uses, plus the rows it needs to start.
-- Load with: mariadb < db/parking.sql

DROP DATABASE IF EXISTS parking;
CREATE DATABASE parking CHARACTER SET utf8mb4;
USE parking;

-- Produce takes the next folio from the last id_folio + 1 and stores the folio in id_folio and Boleto.
CREATE TABLE cobro (
  id_folio INT NOT NULL,
  Boleto VARCHAR(20) NULL,
  H_Entrada TIME NULL,
  fecha DATE NULL,
  puerta VARCHAR(50) NULL,
  placa VARCHAR(50) NULL,
  foto_auto VARCHAR(255) NULL,
  PRIMARY KEY (id_folio)
);

-- Row 1 holds the free places; IMPRIMIR takes one per ticket.
CREATE TABLE admin_tarifa (
  id_admin_tarifa INT NOT NULL AUTO_INCREMENT,
  cajones INT NOT NULL DEFAULT 0,
  PRIMARY KEY (id_admin_tarifa)
);

-- Plate reads of the camera; foto_auto is its photo's path, the file name from character 56 on.
CREATE TABLE checadas (
  id_ch INT NOT NULL AUTO_INCREMENT,
  placa VARCHAR(50) NULL,
  foto_auto VARCHAR(255) NULL,
  PRIMARY KEY (id_ch)
);

-- Read with SELECT * by position: 2 empresa, 5 direccion, 6 rfc (3 and 4 are read by nothing).
CREATE TABLE licencia (
  id_licencia INT NOT NULL AUTO_INCREMENT,
  empresa VARCHAR(150) NULL,
  telefono VARCHAR(50) NULL,
  correo VARCHAR(100) NULL,
  direccion VARCHAR(255) NULL,
  rfc VARCHAR(20) NULL,
  PRIMARY KEY (id_licencia)
);

INSERT INTO admin_tarifa (id_admin_tarifa, cajones) VALUES (1, 50);
INSERT INTO licencia (id_licencia, empresa, direccion, rfc) VALUES (1, 'ESTACIONAMIENTO', 'CALLE 1, CENTRO', 'XAXX010101000');
