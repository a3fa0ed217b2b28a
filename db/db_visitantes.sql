-- db_visitantes: tables and columns the program's SQL uses, plus the seed rows it needs to start.
-- Load with: mariadb < db/db_visitantes.sql

DROP DATABASE IF EXISTS db_visitantes;
CREATE DATABASE db_visitantes CHARACTER SET utf8mb4;
USE db_visitantes;

CREATE TABLE usuarios (
  id_usuario INT NOT NULL AUTO_INCREMENT,
  usuario VARCHAR(100) NOT NULL,
  password VARCHAR(100) NOT NULL,
  tipo VARCHAR(50) NULL,
  status INT NOT NULL DEFAULT 1,
  PRIMARY KEY (id_usuario)
);

-- No key: Parametros inserts a fresh row per catalogo on "Guardar"; reads keep the last row.
CREATE TABLE permisos (
  id_usuario INT NULL,
  catalogo VARCHAR(100) NOT NULL,
  ver INT NOT NULL DEFAULT 0,
  insertar INT NOT NULL DEFAULT 0,
  editar INT NOT NULL DEFAULT 0,
  eliminar INT NOT NULL DEFAULT 0
);

CREATE TABLE catalogos (
  id_catalogo INT NOT NULL AUTO_INCREMENT,
  catalogo VARCHAR(100) NOT NULL,
  status INT NOT NULL DEFAULT 1,
  PRIMARY KEY (id_catalogo)
);

-- Row id_captura = 1 holds the licence (temporal1 = 'A', temporal2 = expiry yyyy-MM-dd).
CREATE TABLE captura (
  id_captura INT NOT NULL AUTO_INCREMENT,
  folio VARCHAR(20) NULL,
  visitante VARCHAR(255) NULL,
  proveedor VARCHAR(255) NULL,
  empresa VARCHAR(255) NULL,
  departamento VARCHAR(255) NULL,
  trabajador VARCHAR(255) NULL,
  usuario VARCHAR(100) NULL,
  asunto VARCHAR(500) NULL,
  fecha DATE NULL,
  hora_e TIME NULL,
  hora_s TIME NULL,
  ife VARCHAR(255) NULL,
  ifeb VARCHAR(255) NULL,
  foto VARCHAR(255) NULL,
  tipo VARCHAR(50) NULL,
  status INT NOT NULL DEFAULT 0,
  temporal1 VARCHAR(255) NULL,
  temporal2 VARCHAR(255) NULL,
  tarjeta INT NOT NULL DEFAULT 0,
  vehiculo VARCHAR(100) NULL,
  marca VARCHAR(100) NULL,
  modelo VARCHAR(100) NULL,
  color VARCHAR(50) NULL,
  placas VARCHAR(50) NULL,
  tipo_visitante VARCHAR(100) NULL,
  ubicacion VARCHAR(255) NULL,
  telefono VARCHAR(50) NULL,
  extension VARCHAR(50) NULL,
  id_departamento VARCHAR(20) NULL,
  id_trabajador VARCHAR(20) NULL,
  id_proveedor VARCHAR(20) NULL,
  id_usuario INT NULL,
  id_empresa VARCHAR(20) NULL,
  PRIMARY KEY (id_captura)
);

CREATE TABLE cita (
  id_cita INT NOT NULL AUTO_INCREMENT,
  nombre VARCHAR(255) NULL,
  correo VARCHAR(255) NULL,
  correo_visitado VARCHAR(255) NULL,
  cuenta VARCHAR(255) NULL,
  comentario VARCHAR(500) NULL,
  direccion VARCHAR(255) NULL,
  persona_visitada VARCHAR(255) NULL,
  vehiculo VARCHAR(100) NULL,
  marca VARCHAR(100) NULL,
  modelo VARCHAR(100) NULL,
  color VARCHAR(50) NULL,
  placas VARCHAR(50) NULL,
  tipo_visitante VARCHAR(100) NULL,
  telefono VARCHAR(50) NULL,
  status INT NOT NULL DEFAULT 1,
  hora_cita TIME NULL,
  fecha_hora DATETIME NULL,
  fecha DATE NULL,
  ubicacion VARCHAR(255) NULL,
  extencion VARCHAR(50) NULL,
  PRIMARY KEY (id_cita)
);

CREATE TABLE accesorios (
  id_accesorio INT NOT NULL AUTO_INCREMENT,
  id_captura INT NOT NULL,
  accesorio VARCHAR(255) NULL,
  PRIMARY KEY (id_accesorio)
);

CREATE TABLE empresas (
  id_empresa VARCHAR(20) NOT NULL,
  empresa VARCHAR(255) NULL,
  direccion VARCHAR(255) NULL,
  telefono VARCHAR(50) NULL,
  status INT NOT NULL DEFAULT 0,
  numeracion INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id_empresa),
  KEY (numeracion)
);

CREATE TABLE trabajadores (
  id_trabajador VARCHAR(20) NOT NULL,
  trabajador VARCHAR(255) NULL,
  empresa VARCHAR(255) NULL,
  departamento VARCHAR(255) NULL,
  telefonos VARCHAR(100) NULL,
  status INT NOT NULL DEFAULT 0,
  numeracion INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id_trabajador),
  KEY (numeracion)
);

CREATE TABLE departamentos (
  id_departamento VARCHAR(20) NOT NULL,
  departamento VARCHAR(255) NULL,
  telefono VARCHAR(255) NULL,
  extension1 VARCHAR(50) NULL,
  extension2 VARCHAR(50) NULL,
  status INT NOT NULL DEFAULT 0,
  PRIMARY KEY (id_departamento)
);

CREATE TABLE cuentas (
  id_cuenta VARCHAR(20) NOT NULL,
  cuenta VARCHAR(255) NULL,
  nave VARCHAR(255) NULL,
  telefono VARCHAR(50) NULL,
  status INT NOT NULL DEFAULT 0,
  numeracion INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id_cuenta),
  KEY (numeracion)
);

CREATE TABLE tarjetas (
  id_tarjeta VARCHAR(20) NOT NULL,
  tarjeta VARCHAR(100) NULL,
  status INT NOT NULL DEFAULT 0,
  nave VARCHAR(255) NULL DEFAULT 'Selecciona una calle',
  usuario VARCHAR(100) NULL,
  numeracion INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id_tarjeta),
  KEY (numeracion)
);

-- Read with SELECT * by position: 1 id, 2 proveedor, 3 sucursal, 4 telefono, 5 direccion, 6 status.
CREATE TABLE proveedores (
  id_proveedor VARCHAR(20) NOT NULL,
  proveedor VARCHAR(255) NULL,
  sucursal VARCHAR(255) NULL,
  telefono VARCHAR(50) NULL,
  direccion VARCHAR(255) NULL,
  status INT NOT NULL DEFAULT 0,
  Numeracion INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id_proveedor),
  KEY (Numeracion)
);

CREATE TABLE autorizados (
  id_autorizado INT NOT NULL,
  caracteristica VARCHAR(255) NULL,
  torre VARCHAR(100) NULL,
  departamento VARCHAR(100) NULL,
  extension VARCHAR(50) NULL,
  extension2 VARCHAR(50) NULL,
  status INT NOT NULL DEFAULT 0,
  PRIMARY KEY (id_autorizado)
);

-- Read with SELECT * by position: 1 id_vehiculos, 2 tipo, 3 empresa, 4 tarjeta, 5 status.
CREATE TABLE vehiculos (
  id_vehiculos INT NOT NULL,
  tipo VARCHAR(50) NULL,
  empresa VARCHAR(100) NULL,
  tarjeta VARCHAR(50) NULL,
  status INT NOT NULL DEFAULT 0,
  PRIMARY KEY (id_vehiculos)
);

CREATE TABLE vuelos (
  id_vuelo INT NOT NULL AUTO_INCREMENT,
  vuelo VARCHAR(50) NULL,
  destino VARCHAR(100) NULL,
  h_despegue TIME NULL,
  status INT NOT NULL DEFAULT 1,
  hmax_s TIME NULL,
  fecha DATE NULL,
  PRIMARY KEY (id_vuelo)
);

CREATE TABLE asignacion (
  id_asignacion INT NOT NULL AUTO_INCREMENT,
  vuelo VARCHAR(50) NULL,
  id_vehiculo INT NULL,
  trabajador VARCHAR(255) NULL,
  fecha_asignacion DATE NULL,
  hmax_s TIME NOT NULL,
  h_carga TIME NULL,
  h_sale TIME NULL,
  h_regreso TIME NULL,
  status INT NOT NULL DEFAULT 0,
  PRIMARY KEY (id_asignacion)
);

CREATE TABLE cap_transportes (
  id_transporte INT NOT NULL,
  operador VARCHAR(255) NULL,
  vehiculo VARCHAR(100) NULL,
  placa VARCHAR(50) NULL,
  operacion VARCHAR(20) NULL,
  proveedor VARCHAR(255) NULL,
  empresa VARCHAR(255) NULL,
  turno VARCHAR(10) NULL,
  tarjeta VARCHAR(50) NULL,
  h_llegada TIME NULL,
  fecha DATE NULL,
  status INT NOT NULL DEFAULT 0,
  h_entrada TIME NULL,
  h_salida TIME NULL,
  PRIMARY KEY (id_transporte)
);

CREATE TABLE tv_params (
  par_cve_str VARCHAR(20) NOT NULL,
  par_valor_str VARCHAR(10) NOT NULL DEFAULT 'A',
  PRIMARY KEY (par_cve_str)
);

CREATE TABLE vis_residentes (
  id_visitante INT NOT NULL AUTO_INCREMENT,
  visitante VARCHAR(255) NULL,
  torre VARCHAR(100) NULL,
  departamento VARCHAR(100) NULL,
  hora_e TIME NULL,
  hora_s TIME NULL,
  status INT NOT NULL DEFAULT 0,
  fecha DATE NULL,
  PRIMARY KEY (id_visitante)
);

-- Seed rows

INSERT INTO usuarios (id_usuario, usuario, password, tipo, status)
VALUES (1, 'admin', 'admin', 'ADMINISTRADOR', 1);

INSERT INTO catalogos (id_catalogo, catalogo, status) VALUES
  (1, 'Accesorios', 1),
  (2, 'Captura de visitas', 1),
  (3, 'Catálogo de Empresas', 1),
  (4, 'Catálogo de Departamentos', 1),
  (5, 'Catálogo de Empleados', 1),
  (6, 'Catálogo de Proveedores', 1),
  (7, 'Reportes', 1),
  (8, 'Dia', 1),
  (9, 'Fechas', 1),
  (10, 'Empresa', 1),
  (11, 'Departamento', 1),
  (12, 'Empleado', 1),
  (13, 'Proveedores', 1),
  (14, 'Usuarios', 1),
  (15, 'Ayuda', 1);

INSERT INTO permisos (id_usuario, catalogo, ver, insertar, editar, eliminar)
SELECT 1, catalogo, 1, 1, 1, 1 FROM catalogos ORDER BY id_catalogo;

INSERT INTO tv_params (par_cve_str, par_valor_str) VALUES
  ('RESID', 'A'),
  ('RESIDCAP', 'A'),
  ('RESIDPROG', 'A'),
  ('TRANSPO', 'A'),
  ('TRANSPOLPR', 'A'),
  ('TRANSPOCAP', 'A'),
  ('TRANSPOASIG', 'A'),
  ('TRANSPOTIME', 'A');

INSERT INTO captura (id_captura, temporal1, temporal2) VALUES (1, 'A', '2026-01-01');

-- Graficas counts captura by its id_* columns, while Capu_1 and Vis_prog write names: proveedor as
-- PROVEEDOR-SUCURSAL, the department under its company (telefono) and the user's id in usuario.
CREATE TRIGGER captura_ids_insert BEFORE INSERT ON captura FOR EACH ROW
  SET NEW.id_departamento = (SELECT id_departamento FROM departamentos WHERE departamento = NEW.departamento AND telefono = NEW.empresa LIMIT 1),
      NEW.id_trabajador = (SELECT id_trabajador FROM trabajadores WHERE trabajador = NEW.trabajador LIMIT 1),
      NEW.id_proveedor = (SELECT id_proveedor FROM proveedores WHERE CONCAT(proveedor, '-', sucursal) = NEW.proveedor LIMIT 1),
      NEW.id_empresa = (SELECT id_empresa FROM empresas WHERE empresa = NEW.empresa LIMIT 1),
      NEW.id_usuario = (SELECT id_usuario FROM usuarios WHERE CONCAT(id_usuario) = NEW.usuario);

CREATE TRIGGER captura_ids_update BEFORE UPDATE ON captura FOR EACH ROW
  SET NEW.id_departamento = (SELECT id_departamento FROM departamentos WHERE departamento = NEW.departamento AND telefono = NEW.empresa LIMIT 1),
      NEW.id_trabajador = (SELECT id_trabajador FROM trabajadores WHERE trabajador = NEW.trabajador LIMIT 1),
      NEW.id_proveedor = (SELECT id_proveedor FROM proveedores WHERE CONCAT(proveedor, '-', sucursal) = NEW.proveedor LIMIT 1),
      NEW.id_empresa = (SELECT id_empresa FROM empresas WHERE empresa = NEW.empresa LIMIT 1),
      NEW.id_usuario = (SELECT id_usuario FROM usuarios WHERE CONCAT(id_usuario) = NEW.usuario);

-- A new user gets a permisos row per catalogo, all 0, for Parametros' ACTUALIZAR to update.
CREATE TRIGGER usuarios_permisos AFTER INSERT ON usuarios FOR EACH ROW
  INSERT INTO permisos (id_usuario, catalogo, ver, insertar, editar, eliminar)
  SELECT NEW.id_usuario, catalogo, 0, 0, 0, 0 FROM catalogos ORDER BY id_catalogo;
