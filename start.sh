#!/usr/bin/env bash
# Arranca el programa en work/: ./start.sh [Clase], por omision Sesion1 (el acceso con licencia).
set -e
cd "$(dirname "$0")"
bash setup.sh
mvn -q -B package -DskipTests
cd work
exec java -cp "../target/visitantes.jar:../target/lib/*" "visitantes.${1:-Sesion1}"
